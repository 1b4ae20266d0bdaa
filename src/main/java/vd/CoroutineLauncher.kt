/*
 * Each call builds a new io-dispatcher scope with no parent job, so only the returned Job can
 * cancel the block.
 */
package vd

import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts work that nobody waits for, such as tracking, on the io dispatcher.
 */
object CoroutineLauncher {
    fun launch(dispatchers: CoroutineDispatchers, block: suspend CoroutineScope.() -> Unit): Job =
        CoroutineScope(dispatchers.io).launch(block = block)
}

/*
 * Gives presenters one supervisor job that parents every task started through runTask. Each task
 * runs in a scope made of the main dispatcher plus that job, so onDestroy can cancel all tasks at
 * once.
 */
package com.calnovo.core.presentation.presenter

import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BasePresenter {
    /**
     * A SupervisorJob, so one task that fails does not cancel the tasks beside it or the job
     * itself.
     */
    protected val job = SupervisorJob()

    /**
     * Runs the executable on the io dispatcher and reports its result, or what it threw, on the
     * main dispatcher. Tasks still running when the presenter is destroyed are cancelled and report
     * nothing.
     */
    fun <T> runTask(
        executable: suspend () -> T,
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {},
        dispatchers: CoroutineDispatchers
    ): Job = CoroutineScope(dispatchers.main + job).launch {
        val result = try {
            withContext(dispatchers.io) { executable() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
            return@launch
        }
        onSuccess(result)
    }

    open fun onDestroy() {
        // cancelChildren stops the running tasks but leaves the job active, so tasks started after
        // onDestroy still run.
        job.cancelChildren()
    }
}

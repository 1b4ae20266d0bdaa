/*
 * Holds the two dispatchers; both are open, so a subclass can return others in their place.
 */
package com.calnovo.core.domain.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers presenters and interactors run on: main for the views, io for the work.
 */
open class CoroutineDispatchers {
    open val main: CoroutineDispatcher = Dispatchers.Main
    open val io: CoroutineDispatcher = Dispatchers.IO
}

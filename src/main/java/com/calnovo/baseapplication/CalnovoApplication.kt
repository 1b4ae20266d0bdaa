/*
 * Builds the app's single AppGraph in onCreate, after registering the activity tracker, and then
 * starts the reader SDK. Reading graph before onCreate has run throws.
 */
package com.calnovo.baseapplication

import android.app.Application
import com.calnovo.core.presentation.navigation.ActivityTracker

class CalnovoApplication : Application(), ActivityTracker.Holder {

    override val activityTracker = ActivityTracker()

    lateinit var graph: AppGraph
        private set

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(activityTracker)
        graph = AppGraph(this)
        graph.initializeReader()
    }
}

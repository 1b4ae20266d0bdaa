/*
 * The Application must implement ActivityTracker.Holder and register its tracker for activity
 * callbacks, because the navigators read the front activity from it.
 */
package com.calnovo.core.presentation.navigation

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

/**
 * Base of the navigators: starts screens from the activity in front, or from the application
 * when there is none.
 */
open class Navigator(protected val application: Application) {

    /**
     * Looked up on every access, so it always reflects the tracker's latest value.
     */
    protected val activity: Activity? get() = ActivityTracker.of(application).current

    protected fun start(intent: Intent) {
        // startActivity returns Unit, so the elvis branch runs only when there is no activity.
        // Starting from the application needs FLAG_ACTIVITY_NEW_TASK.
        activity?.startActivity(intent)
            ?: application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    protected fun startForResult(intent: Intent, requestCode: Int) {
        // Without an activity, no result can come back, so this falls back to a plain start in a
        // new task.
        activity?.startActivityForResult(intent, requestCode) ?: start(intent)
    }
}

/**
 * Keeps the activity in front: the one last created or resumed and not destroyed since.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Only the callbacks below change it, and the private setter keeps other code from doing so.
     */
    var current: Activity? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        current = activity
    }

    override fun onActivityResumed(activity: Activity) {
        current = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the field only if the destroyed activity is the one held. Destroying an older
        // activity leaves the front one in place.
        if (current === activity) current = null
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    interface Holder {
        val activityTracker: ActivityTracker
    }

    companion object {
        /**
         * The cast throws ClassCastException when the application does not implement Holder.
         */
        fun of(application: Application) = (application as Holder).activityTracker
    }
}

/*
 * Writes analytics as info lines to the log. track is the same as trackScreen, and trackAction is
 * an event with no parameters.
 */
package ea

import android.util.Log

/**
 * Sends the app's analytics: each screen, action and event is written to the log under the tag
 * "Analytics", with its parameters.
 */
object AnalyticsTracker {
    const val TAG = "Analytics"

    fun track(screenName: String, screenClass: String) = trackScreen(screenName, screenClass)

    fun trackScreen(screenName: String, screenClass: String) {
        Log.i(TAG, "screen $screenName {screen_class=$screenClass}")
    }

    fun trackAction(action: String) = trackEvent(action, emptyMap())

    fun trackEvent(name: String, params: Map<String, String>) {
        // toSortedMap orders parameters by key, so {b=2, a=1} is logged as {a=1, b=2} whatever the
        // map's own order.
        Log.i(TAG, "event $name ${params.toSortedMap()}")
    }
}

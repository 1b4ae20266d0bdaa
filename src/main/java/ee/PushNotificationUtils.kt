/*
 * Recognises push notification intents by the presence of the id extra and logs their opening as a
 * push_notification_open event.
 */
package ee

import android.app.Activity
import android.content.Intent
import ea.AnalyticsTracker

/**
 * Push notifications open the app with the notification's id in the intent.
 */
object PushNotificationUtils {
    const val EXTRA_NOTIFICATION_ID = "push_notification_id"

    /**
     * A null intent counts as not being a notification.
     */
    fun isPushNotification(intent: Intent?): Boolean = intent?.hasExtra(EXTRA_NOTIFICATION_ID) == true

    /**
     * Tracks the opening of a notification that arrives while the activity runs.
     */
    fun handleNotificationIntent(activity: Activity, intent: Intent) {
        if (isPushNotification(intent)) {
            // An id extra that is not a String reads as null here and is logged as an empty id;
            // the screen is the activity's simple class name.
            AnalyticsTracker.trackEvent("push_notification_open",
                mapOf("notification_id" to intent.getStringExtra(EXTRA_NOTIFICATION_ID).orEmpty(),
                    "screen" to activity.javaClass.simpleName))
        }
    }
}

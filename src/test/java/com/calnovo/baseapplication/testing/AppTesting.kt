/*
 * Shared test helpers: the Robolectric application, the local backend, polling of the main looper,
 * and the queue of started intents.
 */
package com.calnovo.baseapplication.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import backend.ContentBackend
import com.calnovo.baseapplication.CalnovoApplication
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Helpers of the tests: the app under test, its backend, the main looper and started screens. */
object AppTesting {
    /**
     * Read anew on every use; the cast fails if the test application is of another class.
     */
    val app: CalnovoApplication get() = RuntimeEnvironment.getApplication() as CalnovoApplication

    fun startBackend() = ContentBackend.start()

    fun stopBackend() = ContentBackend.stop()

    /** Runs the main looper until the condition holds, failing after the timeout. */
    fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
        // The condition is checked at least once even with a zero timeout. Each round runs the due
        // main-looper tasks and then sleeps 10 ms so background threads can progress, so 5000 ms
        // gives about 500 rounds.
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("Timed out waiting", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
    }

    /** The next screen started by the app, waiting for it. */
    fun nextStartedActivity(timeoutMs: Long = 5000): Intent {
        var intent: Intent? = null
        // Each call removes the most recent intent not yet taken, so two starts come back latest
        // first.
        waitUntil(timeoutMs) { shadowOf(app).nextStartedActivity.also { intent = it } != null }
        return intent!!
    }

    /** Creates, starts, resumes and shows the activity of the intent. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().visible().get()

    /** Launches the screen that the intent names. */
    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity =
        launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
}

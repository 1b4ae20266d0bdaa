/*
 * Starts the backend and then launches the app's launcher activity, as a tap on its icon would. It
 * then launches each explicit activity the app starts, until starts stop coming, and prints the
 * last screen's visible texts and saves it as a PNG. Graphics mode is NATIVE, so drawing into the
 * bitmap produces real pixels. The finally block stops the backend even when launching or drawing
 * fails.
 */
package com.calnovo.baseapplication

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnovo.baseapplication.testing.AppTesting
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): starts the backend stand-in, launches the manifest's launcher
 * activity, follows the screens it opens, prints the one showing and its texts, and saves a
 * picture of it in target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        AppTesting.startBackend()
        try {
            val app = AppTesting.app
            var activity: Activity = AppTesting.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // Follows the screens the app opens until none has opened for a while.
            val deadline = System.currentTimeMillis() + 15_000
            var quietSince = System.currentTimeMillis()
            // Loops while less than 1.5 s has passed since the last launch and the 15 s cap is not
            // reached. For example, a splash that opens home after 400 ms resets the timer, and
            // the loop ends about 1.5 s after home appears.
            while (System.currentTimeMillis() - quietSince < 1_500 && System.currentTimeMillis() < deadline) {
                AppTesting.waitUntil { true }
                val next = shadowOf(app).nextStartedActivity
                // Only intents with a component are launched; a started intent without one is
                // taken off the queue and counts as quiet time.
                if (next?.component != null) {
                    activity = AppTesting.launch(next)
                    quietSince = System.currentTimeMillis()
                } else {
                    Thread.sleep(50)
                }
            }
            println("Showing: ${activity.javaClass.name}")
            texts(activity.window.decorView).forEach { println("  $it") }
            val root = activity.window.decorView.rootView
            // coerceAtLeast(1) avoids createBitmap rejecting a width or height of 0 when the root
            // has not been laid out.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved target/screen.png")
        } finally {
            AppTesting.stopBackend()
        }
    }

    /**
     * Walks the tree depth-first in child order and collects non-blank TextView texts. A view that
     * is not visible cuts off its whole subtree, and buttons are TextViews, so their labels are
     * listed too.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

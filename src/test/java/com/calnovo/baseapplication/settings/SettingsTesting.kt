/*
 * Drives the settings and profile list screens in tests. A screen is opened through
 * SettingsActivity with an enum naming the screen, and its list is found by walking the window's
 * view tree. Rows are matched to titles by position, so click and row find a row by its visible
 * title, and assertOpensSettings checks the intent that a row started.
 */
package com.calnovo.baseapplication.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.settings.presentation.BaseFragment
import com.calnovo.baseapplication.settings.presentation.SettingsActivity
import com.calnovo.baseapplication.testing.AppTesting.app
import com.calnovo.baseapplication.testing.AppTesting.launch
import com.calnovo.baseapplication.testing.AppTesting.waitUntil
import ea.AnalyticsTracker
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowLog

/** Helpers of the profile and settings tests: list screens, their rows and what they start. */
object SettingsTesting {
    fun openScreen(screen: Enum<*>): Activity = launch(SettingsActivity.getCallingIntent(app, "Title", screen))

    /**
     * Takes the first RecyclerView met in depth-first order from the decor view.
     */
    private fun list(activity: Activity): RecyclerView = findAll(activity.window.decorView)
        .filterIsInstance<RecyclerView>().first()

    /**
     * Returns the view followed by all of its descendants, each parent before its children; a leaf
     * gives a one-item list.
     */
    private fun findAll(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { findAll(group.getChildAt(it)) } }
            ?: emptyList())

    /** The rows of the list once it shows, each the layout of its item. */
    fun rows(activity: Activity): List<View> {
        waitUntil { list(activity).childCount > 0 }
        // The list is looked up again on each use, and childCount covers only the row views
        // attached to the RecyclerView.
        return (0 until list(activity).childCount).map { list(activity).getChildAt(it) }
    }

    /**
     * A row without a title view is read through its section header text, so titles stays aligned
     * with rows index by index.
     */
    fun titles(activity: Activity): List<String> = rows(activity).map { row ->
        (row.findViewById<TextView>(R.id.title) ?: row.findViewById(R.id.title_section_text)).text.toString()
    }

    /**
     * A title that is not shown gives indexOf -1, and the list lookup then throws.
     */
    fun row(activity: Activity, title: String): View = rows(activity)[titles(activity).indexOf(title)]

    fun click(activity: Activity, title: String) = row(activity, title).performClick()

    fun assertOpensSettings(intent: Intent, screen: Enum<*>) {
        assertEquals(SettingsActivity::class.java.name, intent.component?.className)
        assertEquals(screen, intent.getSerializableExtra(BaseFragment.EXTRA_SCREEN))
    }

    /** The texts shown in the activity's window. */
    fun texts(activity: Activity): List<String> =
        findAll(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Each analytics call shows up as one log message under the tracker's tag, so last() is the
     * latest event.
     */
    fun events(): List<String> = ShadowLog.getLogsForTag(AnalyticsTracker.TAG).map { it.msg }
}

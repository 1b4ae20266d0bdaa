package com.calnovo.baseapplication.issue

import com.calnovo.baseapplication.newsstands.domain.model.Newsstand
import com.calnovo.baseapplication.testing.AppTesting.app
import com.calnovo.baseapplication.testing.AppTesting.waitUntil
import ea.AnalyticsTracker
import org.robolectric.shadows.ShadowLog

/** The newsstand stored at start, and the analytics events written so far. */
object IssueTesting {
    /**
     * Newsstand 1 is saved to the database repository; both issue test classes call this before
     * each test.
     */
    fun storeNewsstand() = app.graph.newsstandsDatabaseRepository
        .saveNewsstandInfo(Newsstand(1, "United States", "en_US", false))

    /**
     * Each line reads "event", the event name, then the parameters, in the order they were logged.
     */
    fun events() = ShadowLog.getLogsForTag(AnalyticsTracker.TAG).map { it.msg }

    /**
     * The trailing space stops a name from matching longer names: events("click") does not return
     * click_cta lines.
     */
    fun events(name: String) = events().filter { it.startsWith("event $name ") }

    /** The click events, without the recommendation tracker's, which come from another thread. */
    fun clicks() = events().filter { it.startsWith("event click_") }

    /**
     * Needs an exact whole-line match, and polls through waitUntil because some events are written
     * on another thread.
     */
    fun awaitEvent(event: String) = waitUntil { event in events() }
}

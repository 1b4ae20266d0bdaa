/*
 * Robolectric tests of the table of contents for issue 1001 of publication 100 against the
 * backend. They cover the story rows and their texts, the toolbar and screen event, the error view
 * with retry, a missing issue id, and opening a story in the reader. The last two tests call the
 * profile interactor directly inside runBlocking. They check how the metered paywall's call to
 * action is chosen and what a disabled newsstand or paywall returns.
 */
package com.calnovo.baseapplication.issue

import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bb.StoryRecyclerItemSquareBinding
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.issue.IssueTesting.awaitEvent
import com.calnovo.baseapplication.issue.IssueTesting.events
import com.calnovo.baseapplication.issue.IssueTesting.storeNewsstand
import com.calnovo.baseapplication.issue.presentation.view.activity.TocListActivity
import com.calnovo.baseapplication.testing.AppTesting.app
import com.calnovo.baseapplication.testing.AppTesting.launch
import com.calnovo.baseapplication.testing.AppTesting.startBackend
import com.calnovo.baseapplication.testing.AppTesting.stopBackend
import com.calnovo.baseapplication.testing.AppTesting.waitUntil
import com.calnovo.core.domain.repository.ConfigurationRepository
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.CalnovoPro
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TocListActivityTest {

    @Before
    fun setUp() {
        startBackend()
        storeNewsstand()
    }

    @After
    fun tearDown() = stopBackend()

    /**
     * The default intent carries both ids; passing another intent lets a test leave them out.
     */
    private fun launchToc(intent: Intent = Intent(app, TocListActivity::class.java)
        .putExtra("EXTRA_ISSUE_ID", 1001).putExtra("EXTRA_PUBLICATION_ID", 100)) = launch(TocListActivity::class.java, intent)

    /**
     * Binds every row the RecyclerView has attached, in child order, so rows not laid out are not
     * seen.
     */
    private fun TocListActivity.stories() = findViewById<RecyclerView>(R.id.recycler_view).let { list ->
        List(list.childCount) { StoryRecyclerItemSquareBinding.bind(list.getChildAt(it)) }
    }

    /**
     * Looked up again on every call, so the result reflects the view's current state.
     */
    private fun TocListActivity.errorView() = findViewById<View>(R.id.viewstub_error_view)

    @Test
    fun theTableOfContentsListsTheIssuesStoriesInOrder() {
        val toc = launchToc()
        waitUntil { toc.stories().isNotEmpty() }
        assertEquals(listOf("A week of storms", "The markets turn", "Ten questions for the mayor"),
            toc.stories().map { it.storyTitle.text.toString() })
        with(toc.stories()[0]) {
            assertEquals("World", storySection.text.toString())
            assertEquals("6 min read", storyReadingTime.text.toString())
        }
        // Once the stories show, the refresh indicator must be off.
        assertFalse(toc.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing)
        assertEquals("In this issue", toc.findViewById<CalnovoToolbar>(R.id.toolbar).title)
        // The screen event is already logged by the time the rows appear, so it is checked without
        // waiting.
        assertTrue("event screen_issue_stories_list {issue_id=1001, publication_id=100}" in events())
    }

    @Test
    fun withTheBackendDownTheErrorViewShowsAndRetryLoadsTheList() {
        // The backend is down before launch, so the first load fails and no rows appear.
        stopBackend()
        val toc = launchToc()
        waitUntil { toc.errorView().visibility == View.VISIBLE }
        assertTrue(toc.stories().isEmpty())
        startBackend()
        toc.findViewById<Button>(R.id.empty_state_view_cta_b).performClick()
        waitUntil { toc.stories().size == 3 }
        // After the retry fills the list, the error view is gone.
        assertEquals(View.GONE, toc.errorView().visibility)
    }

    @Test
    fun withoutAnIssueIdTheUnexpectedErrorShowsWithoutAsking() {
        val toc = launchToc(Intent(app, TocListActivity::class.java))
        // Checked right after launch, without waiting: with no issue id, the error shows at once
        // and no refresh runs.
        assertEquals(View.VISIBLE, toc.errorView().visibility)
        assertFalse(toc.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing)
    }

    @Test
    fun tappingAStoryOpensItInTheReader() {
        val toc = launchToc()
        waitUntil { toc.stories().size == 3 }
        toc.stories()[1].root.performClick()
        // clicked_card_position counts from zero, so the second row reports 1, along with its
        // article 50012.
        awaitEvent("event click_issue_profile_card {article_id=50012, clicked_card_position=1, " +
            "clicked_list_name=list_recent_issues, issue_id=1001, publication_id=100, source_screen=screen_issue_stories_list}")
        waitUntil { CalnovoPro.sdk().openedArticles.isNotEmpty() }
        with(CalnovoPro.sdk().openedArticles.single()) {
            assertEquals(1001 to 100, issueId to publicationId)
            // The tap gave no call to action, so the bundled metered paywall string is used.
            assertEquals(app.getString(R.string.meteredpaywall_cta), meteredPaywallInfo.ctaMessage)
        }
        // Not a recommendation list: the recommendation tracker hears nothing of it.
        assertTrue(events("recommendation_click").isEmpty())
    }

    @Test
    fun aStorysPaywallTakesTheGivenCallToActionOrTheBundledOne() = runBlocking {
        val interactor = app.graph.magazineProfileInteractor
        // A given call to action is used together with its message; the empty one on the next line
        // falls back to the bundled string.
        interactor.openArticle(1001, 100, "Read on", "2 of 3 free")
        interactor.openArticle(1002, 100, "")
        // openedArticles keeps the order of the calls, so the first entry is the given one and the
        // second is the fallback.
        val (given, fallback) = CalnovoPro.sdk().openedArticles.map { it.meteredPaywallInfo }
        assertEquals("Read on" to "2 of 3 free", given.ctaMessage to given.message)
        assertEquals(app.getString(R.string.meteredpaywall_cta), fallback.ctaMessage)
    }

    @Test
    fun aDisabledNewsstandOrPaywallAsksNothing() = runBlocking {
        app.graph.configurationRepository = object : ConfigurationRepository(app) {
            override fun isNewsstandDisabled() = true
            override fun isMeteredPaywallEnabled() = false
        }
        // The backend is stopped as well, so nothing in this test can get an answer from it.
        stopBackend()
        val interactor = app.graph.magazineProfileInteractor
        // With the newsstand disabled, the table of contents comes back null.
        assertNull(interactor.getIssueTocInformationList(1001))
        interactor.openArticle(1001, 100, "Read on")
        // With the metered paywall off, the article opens with no paywall info at all.
        assertNull(CalnovoPro.sdk().openedArticles.single().meteredPaywallInfo)
    }
}

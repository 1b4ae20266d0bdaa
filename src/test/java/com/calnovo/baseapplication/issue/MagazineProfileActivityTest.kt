/*
 * Robolectric tests of the issue profile screen against the backend, which is started before each
 * test and stopped after it, with newsstand 1 stored. Most tests open the profile for issue 1001
 * of publication 100, wait for the loaded issue name, then tap buttons. They check the views, the
 * intents started, the SDK's library and opened issues, and the analytics lines. The last test
 * launches the all-you-can-read page directly.
 */
package com.calnovo.baseapplication.issue

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import bb.ActivityMagazineProfileBinding
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrStartReadingActivity
import com.calnovo.baseapplication.issue.IssueTesting.awaitEvent
import com.calnovo.baseapplication.issue.IssueTesting.clicks
import com.calnovo.baseapplication.issue.IssueTesting.events
import com.calnovo.baseapplication.issue.IssueTesting.storeNewsstand
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.TocListActivity
import com.calnovo.baseapplication.testing.AppTesting.app
import com.calnovo.baseapplication.testing.AppTesting.launch
import com.calnovo.baseapplication.testing.AppTesting.nextStartedActivity
import com.calnovo.baseapplication.testing.AppTesting.startBackend
import com.calnovo.baseapplication.testing.AppTesting.stopBackend
import com.calnovo.baseapplication.testing.AppTesting.waitUntil
import com.calnovo.core.domain.repository.ConfigurationRepository
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.Library
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.SubscriptionDto
import fe.ReviewInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import qb.IssueViewParams

@RunWith(RobolectricTestRunner::class)
class MagazineProfileActivityTest {
    private lateinit var profile: MagazineProfileActivity
    /**
     * Binds the content's first child again on every access, so after open replaces profile, the
     * binding follows the new activity.
     */
    private val binding get() = ActivityMagazineProfileBinding.bind(profile.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    @Before
    fun setUp() {
        startBackend()
        storeNewsstand()
    }

    @After
    fun tearDown() = stopBackend()

    /**
     * sourceScreen defaults to screen_search, which the events then report as source_screen; block
     * can add extras before the launch.
     */
    private fun open(sourceScreen: String? = "screen_search", block: Intent.() -> Unit = {}) {
        profile = launch(MagazineProfileActivity::class.java, Intent(app, MagazineProfileActivity::class.java)
            .putExtra(MagazineProfileActivity.EXTRA_ISSUE_VIEW, IssueViewParams(1001, 100, null, null, sourceScreen))
            .apply(block))
        // The issue name is filled in from the loaded issue, so the rest of each test sees a
        // profile that has finished loading.
        waitUntil { binding.issueName.text.isNotEmpty() }
    }

    private fun visible(view: View) = view.visibility == View.VISIBLE

    @Test
    fun theProfileShowsTheIssueAndTracksItsOpening() {
        open()
        with(binding) {
            assertEquals("The Weekly Planet", publicationName.text.toString())
            assertEquals("The week's news from every continent.", issueDescription.text.toString())
            // Once loaded, the ghost-mode info stays hidden and the share button shows.
            assertTrue(!visible(profileInfoGhostMode.root) && visible(shareButton))
        }
        awaitEvent("event event_open_issue_profile {issue_id=1001, publication_id=100, " +
            "publication_name=The Weekly Planet, source_screen=screen_search}")
        // Awaited rather than read at once, since recommendation tracker events come from another
        // thread.
        awaitEvent("event recommendation_view {publication_id=100}")

        // Opened from the reader's article counter, the origin is the source screen.
        open(null) { putExtra(MagazineProfileActivity.EXTRA_PARAM_ORIGIN, "sourcescreen_article_counter_cta") }
        awaitEvent("event event_open_issue_profile {issue_id=1001, publication_id=100, " +
            "publication_name=The Weekly Planet, source_screen=sourcescreen_article_counter_cta}")
    }

    @Test
    fun readOpensAnIssueOfTheLibraryInTheReader() {
        CalnovoPro.sdk().library.add(Library.Issue(1001, 100, "June 2026", "The Weekly Planet", ""))
        open()
        // An issue already in the SDK library shows Read instead of the purchase buttons.
        assertTrue(visible(binding.readButton) && !visible(binding.issueButtons.root))
        binding.readButton.performClick()
        awaitEvent("event click_issue_profile_read {access_type=access_type_entitlement, issue_id=1001, publication_id=100}")
        // openedIssues records each issue the reader opened, in order; here it is only 1001.
        assertEquals(listOf(1001), CalnovoPro.sdk().openedIssues)
        awaitEvent("event recommendation_read {issue_id=1001, publication_id=100}")
        // Only the fact that something was logged under the review tag is checked, not what.
        assertTrue(ShadowLog.getLogsForTag(ReviewInteractor.TAG).isNotEmpty())
    }

    @Test
    fun anIssueNotOwnedIsOfferedForSaleAndTheButtonsOnlyTrack() {
        open()
        // The issue is not in the library, so the purchase buttons show and Read does not.
        assertTrue(!visible(binding.readButton) && visible(binding.issueButtons.root))
        binding.issueButtons.singleIssueButton.performClick()
        // Click events are already written when performClick returns, so they are compared without
        // waiting: the profile's buy event first, then the generic purchase event.
        assertEquals(listOf("event click_issue_profile_buy {issue_id=1001, publication_id=100}",
            "event click_issue_purchase {issue_id=1001, item_type=item_type_single_issue, publication_id=100, " +
                "source_screen=screen_search}"),
            clicks())
        // The recommendation event comes from another thread and is awaited.
        awaitEvent("event recommendation_buy_init {issue_id=1001, product_type=1, publication_id=100}")
        binding.issueButtons.subscribeButton.performClick()
        // Both subscribe events share one parameter set, with the item type switched to
        // subscription.
        val subscribe = "{issue_id=1001, item_type=item_type_subscription, publication_id=100, source_screen=screen_search}"
        assertEquals(listOf("event click_issue_profile_subscribe $subscribe", "event click_issue_purchase $subscribe"),
            clicks().takeLast(2))
        // Nothing is bought: the issue is neither opened nor added to the library.
        assertTrue(CalnovoPro.sdk().openedIssues.isEmpty())
        assertNull(CalnovoPro.sdk().library.getIssue(1001))
        // The snackbar tag UiUtils gives its bar is still found in the content after the taps.
        assertTrue(profile.findViewById<View>(android.R.id.content).findViewWithTag<View>("snackbar") != null)
    }

    @Test
    fun aSubscriptionClickCarriesTheBannerCampaignOrTheSubscriptionsFields() {
        // One price with coupon SPRING, a product named Monthly and a free-trial promotion; these
        // values feed the expected fields below.
        val subscription = SubscriptionDto(listOf(SubscriptionDto.Price(SubscriptionDto.Coupon("SPRING"))),
            SubscriptionDto.Product("Monthly", 3, null), PromotionType.FreeTrialOffer)
        // Calls the interactor directly, with no activity, and returns the last two click events:
        // the profile subscribe event, then the purchase event.
        val track = { banner: String? ->
            app.graph.magazineProfileInteractor.trackClickPurchase(1001, 100, 3, "The Weekly Planet", subscription,
                "monthly", PurchaseMode.SUBSCRIPTION, banner, "screen_issue_profile")
            clicks().takeLast(2)
        }
        // With no banner, the campaign id comes from the coupon, and the subscription's name,
        // renewal frequency and type are added.
        val fields = "banner_campaign_id=SPRING, campaign_num_issues=1, issue_id=1001, item_type=item_type_subscription, " +
            "publication_id=100, renewal_frequency=monthly, source_screen=screen_issue_profile, subscription_name=Monthly, " +
            "subscription_type=Time"
        // Only the purchase event carries promotion_type; replace inserts it before publication_id
        // so the keys stay alphabetical.
        assertEquals(listOf("event click_issue_profile_subscribe {$fields}",
            "event click_issue_purchase {${fields.replace("publication_id", "promotion_type=promotion_free_trial, publication_id")}}"),
            track(null))
        // With a banner id, the campaign becomes BANNER and the subscription's own fields are
        // dropped.
        val banner = "banner_campaign_id=BANNER, issue_id=1001, item_type=item_type_subscription, publication_id=100, " +
            "source_screen=screen_issue_profile"
        assertEquals(listOf("event click_issue_profile_subscribe {$banner}",
            "event click_issue_purchase {${banner.replace("publication_id", "promotion_type=promotion_free_trial, publication_id")}}"),
            track("BANNER"))
    }

    @Test
    fun shareSendsTheIssueToTheShareSheet() {
        open()
        binding.shareButton.performClick()
        // The share intent is wrapped in a chooser, and its text joins the publication and issue
        // names.
        val chooser = nextStartedActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Comparing pairs checks the action and the text in one assertion, so a failure shows
        // both.
        assertEquals(Intent.ACTION_SEND to "Reading The Weekly Planet, June 2026",
            share.action to share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun recommendationsShowWhenEnabledAndOpenTheirProfile() {
        open()
        // Recommendations load apart from the issue, so the test waits for their section to
        // appear.
        waitUntil { visible(binding.recommendations.root) }
        val rows = binding.recommendations.recyclerView
        assertEquals(listOf("Planet Science, Issue 42", "Far Away Travel, Summer 2026"),
            List(rows.childCount) { (rows.getChildAt(it) as TextView).text.toString() })
        // Publication ids are listed in row order, 130 then 110.
        awaitEvent("event recommendation_show {publication_ids=130,110, scenario=A_ITEM_YMAL}")
        rows.getChildAt(0).performClick()
        // The recommended profile opens with its names known and screen_issue_profile as its
        // source.
        assertEquals(IssueViewParams(1301, 130, "Issue 42", "Planet Science", "screen_issue_profile"),
            nextStartedActivity().getSerializableExtra(MagazineProfileActivity.EXTRA_ISSUE_VIEW))
        awaitEvent("event recommendation_click {publication_id=130, scenario=A_ITEM_YMAL}")
    }

    @Test
    fun recommendationsStayHiddenWhenDisabled() {
        // Replacing the graph's configuration before open makes the activity read the disabled
        // flag.
        app.graph.configurationRepository = object : ConfigurationRepository(app) {
            override fun areRecommendationsEnabled() = false
        }
        open()
        // Waiting for the contents preview shows that loading finished, so hidden recommendations
        // are not just late.
        waitUntil { visible(binding.tocPreview.root) }
        assertTrue(!visible(binding.recommendations.root) && events("recommendation_show").isEmpty())
    }

    @Test
    fun viewAllOpensTheTableOfContents() {
        open()
        // The preview must lay out the issue's three stories before View all is tapped.
        waitUntil { binding.tocPreview.recyclerView.childCount == 3 }
        binding.tocPreview.tvViewAll.performClick()
        val toc = nextStartedActivity()
        assertEquals(TocListActivity::class.java.name, toc.component?.className)
        // The table of contents takes the issue and publication ids as plain int extras.
        assertEquals(1001 to 100, toc.getIntExtra("EXTRA_ISSUE_ID", 0) to toc.getIntExtra("EXTRA_PUBLICATION_ID", 0))
        assertTrue("event click_issue_profile_view_all {issue_id=1001, " +
            "list_type=issue_profile_list_type_articles, publication_id=100}" in events())
    }

    @Test
    fun leavingAProfileOpenedFromTheReaderGoesBackToIt() {
        open()
        // Without EXTRA_OPEN_READER, finishing the profile opens no issue.
        profile.finish()
        assertTrue(CalnovoPro.sdk().openedIssues.isEmpty())
        open { putExtra(MagazineProfileActivity.EXTRA_OPEN_READER, true) }
        // With the extra set, finishing the profile opens issue 1001 in the reader.
        profile.finish()
        assertEquals(listOf(1001), CalnovoPro.sdk().openedIssues)
    }

    @Test
    fun withTheBackendDownTheProfileOffersRetry() {
        // The backend is stopped before launch so the first load fails, then started again before
        // retry.
        stopBackend()
        profile = launch(MagazineProfileActivity::class.java, Intent(app, MagazineProfileActivity::class.java)
            .putExtra(MagazineProfileActivity.EXTRA_ISSUE_VIEW, IssueViewParams(1001, 100, null, null, null)))
        waitUntil { visible(binding.profileErrorView.root) }
        startBackend()
        binding.profileErrorView.emptyStateViewCtaB.performClick()
        waitUntil { binding.issueName.text.toString() == "June 2026" }
        // A successful retry fills in the issue name and hides the error view.
        assertTrue(!visible(binding.profileErrorView.root))
    }

    @Test
    fun theAllYouCanReadPageListsItsPerksAndItsSubscribeButtonOnlyTracks() {
        // Launched directly with the same int extras the metered banner passes in the reader test.
        val page = launch(AycrStartReadingActivity::class.java, Intent(app, AycrStartReadingActivity::class.java)
            .putExtra("EXTRA_ISSUE_ID", 1001).putExtra("EXTRA_PUBLICATION_ID", 100))
        assertEquals(3, page.findViewById<ViewGroup>(R.id.perksList).childCount)
        page.findViewById<View>(R.id.subscribeButton).performClick()
        // The page reports the article counter as its source screen, and tapping subscribe opens
        // no issue.
        assertEquals("event click_issue_purchase {issue_id=1001, item_type=item_type_subscription, publication_id=100, " +
            "source_screen=sourcescreen_article_counter_cta}", clicks().last())
        assertTrue(CalnovoPro.sdk().openedIssues.isEmpty())
    }
}

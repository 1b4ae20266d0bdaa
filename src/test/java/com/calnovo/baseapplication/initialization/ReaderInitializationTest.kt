/*
 * Checks how the app sets up the reader SDK at start: reader settings copied from the reader
 * configuration repository, the API host and newsstand, the intents of download notifications, and
 * the callbacks the reader runs when a conversion box, a paywall button or a metered banner is
 * tapped. Intents those callbacks start are read back with nextStartedActivity. Analytics events
 * are read from the log lines of the tracker's tag.
 */
package com.calnovo.baseapplication.initialization

import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.initialization.data.repository.ReaderInitializationRepositoryImpl
import com.calnovo.baseapplication.issue.domain.SharingRepositoryInteractor
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.testing.AppTesting.app
import com.calnovo.baseapplication.testing.AppTesting.nextStartedActivity
import com.calnovo.core.domain.repository.ConfigurationRepository
import com.calnovo.sdk.CalnovoConfiguration.ArticleInformation
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.CalnovoProPreferences.IssueViewIdentifier
import com.calnovo.sdk.Library
import ea.AnalyticsTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import qb.IssueViewParams

@RunWith(RobolectricTestRunner::class)
class ReaderInitializationTest {
    /**
     * Article 50011 in issue 1001 of publication 100; these are the ids the events and intents
     * below must carry.
     */
    private val article = ArticleInformation(50011, 1001, 100, "A week of storms", "The Weekly Planet", true)

    /**
     * Returns only the newest line under the tracker tag, so each check sees the event of the tap
     * just before it.
     */
    private fun lastEvent() = ShadowLog.getLogsForTag(AnalyticsTracker.TAG).last().msg

    @Test
    fun theReaderStartsWithTheAppsSettingsAndItsNotificationsOpenTheLibrary() {
        val sdk = CalnovoPro.sdk()
        val readerSettings = app.graph.readerConfigurationRepository
        with(sdk.configuration) {
            // Each SDK setting must equal what the reader configuration repository returns, so a
            // default changed there reaches the reader.
            assertEquals(readerSettings.shouldEnableThumbnailNavigation(), thumbnailsNavigationEnabled)
            assertEquals(readerSettings.canDownloadUsingCellular(), mobileDataDownloadsAllowed)
            assertEquals(readerSettings.getDefaultReadingModeForReaderSDK(), defaultReaderMode)
            assertTrue(pdfModeEnabled && textModeEnabled && bookmarkEnabled)
            // Story sharing is on with a story link URL: stories are shared as links.
            assertNotNull(shareStoryLinkListener)
        }
        // The host comes from a string resource, and the newsstand id is expected to be 1.
        assertEquals(app.getString(R.string.zenith_host), sdk.apiConfiguration.host)
        assertEquals(1, sdk.apiConfiguration.newsstandId)
        with(sdk.engine) {
            listOf(downloadCompletedPendingIntent, downloadErrorPendingIntent, downloadProgressPendingIntent,
                downloadPausedNoInternetPendingIntent).forEach {
                // All four download notifications reopen HomeActivity on the Read tab; a default
                // of 0 makes a missing extra fail rather than match.
                assertEquals(HomeActivity::class.java.name, it.component?.className)
                assertEquals(R.id.menu_read, it.getIntExtra(HomeActivity.TAB_MENU_ID_EXTRA, 0))
            }
            // A download paused for want of mobile data opens the Profile tab.
            assertEquals(HomeActivity::class.java.name, downloadPausedMobileDataPendingIntent.component?.className)
            // Only the mobile-data pause goes to a different tab, the Profile one.
            assertEquals(R.id.menu_profile, downloadPausedMobileDataPendingIntent.getIntExtra(HomeActivity.TAB_MENU_ID_EXTRA, 0))
        }

        // The thank-you button at the end of an issue archives it.
        sdk.library.add(Library.Issue(1001, 100, "June 2026", "The Weekly Planet", ""))
        // The identifier has the same issue and publication ids as the issue added above, so the
        // archived flag is read from that issue.
        sdk.preferences.clickThankYouButton(IssueViewIdentifier(1001, 100))
        assertTrue(sdk.library.getIssue(1001).archived)
    }

    @Test
    fun aConversionBoxTapOpensTheIssueProfileAndTracksTheCta() {
        val action = CalnovoPro.sdk().configuration.conversionBoxAction
        // With the last argument true, the profile opens with EXTRA_OPEN_READER set and the
        // event's destination is the issue reader.
        action.onClick(null, article, true)
        val profile = nextStartedActivity()
        assertEquals(MagazineProfileActivity::class.java.name, profile.component?.className)
        assertEquals(IssueViewParams(1001, 100, null, null, null),
            profile.getSerializableExtra(MagazineProfileActivity.EXTRA_ISSUE_VIEW))
        assertTrue(profile.getBooleanExtra(MagazineProfileActivity.EXTRA_OPEN_READER, false))
        // The keys appear in alphabetical order. paywall=false marks a conversion-box tap, and the
        // source is the article reader.
        assertEquals("event click_cta {article_id=50011, article_name=A week of storms, " +
            "dest_screen=screen_issue_reader, featured_article=true, issue_id=1001, paywall=false, " +
            "publication_id=100, publication_name=The Weekly Planet, source_screen=screen_article_reader}", lastEvent())

        action.onClick(null, article, false)
        // With false the extra is absent altogether rather than false, and the destination becomes
        // the issue profile.
        assertFalse(nextStartedActivity().hasExtra(MagazineProfileActivity.EXTRA_OPEN_READER))
        assertTrue(lastEvent().contains("dest_screen=screen_issue_profile"))

        // The paywall's own button reports a paywall tap, never featured.
        CalnovoPro.sdk().configuration.paywallConversionButtonAction.onClick(null, article)
        assertEquals(MagazineProfileActivity::class.java.name, nextStartedActivity().component?.className)
        // Both checks read the same newest line, the paywall button's event.
        assertTrue(lastEvent().contains("featured_article=false") && lastEvent().contains("paywall=true"))
    }

    @Test
    fun aMeteredPaywallBannerOpensTheProfileOrTheAllYouCanReadPage() {
        // The banner passes only the issue and publication ids, so the profile gets no names or
        // source screen; the origin extra marks the article counter.
        CalnovoPro.sdk().configuration.meteredPaywallBannerAction.onClick(null, 1001, 100)
        val profile = nextStartedActivity()
        assertEquals(MagazineProfileActivity::class.java.name, profile.component?.className)
        assertEquals(IssueViewParams(1001, 100, null, null, null),
            profile.getSerializableExtra(MagazineProfileActivity.EXTRA_ISSUE_VIEW))
        assertEquals("sourcescreen_article_counter_cta", profile.getStringExtra(MagazineProfileActivity.EXTRA_PARAM_ORIGIN))

        // A configuration whose paywall type is aycr. The banner action is then taken from a newly
        // built reader configuration, not from the SDK's.
        val aycrConfiguration = object : ConfigurationRepository(app) {
            override fun getPaywallType() = "aycr"
        }
        with(app.graph) {
            ReaderInitializationRepositoryImpl(app, userManagerRepository, readerConfigurationRepository,
                aycrConfiguration, resourcesRepository, SharingRepositoryInteractor(sharingRepository))
        }.getReaderConfiguration().build().meteredPaywallBannerAction.onClick(null, 1001, 100)
        val aycr = nextStartedActivity()
        // The class is compared by name. Its ids arrive as plain int extras, not as
        // IssueViewParams.
        assertEquals("com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrStartReadingActivity",
            aycr.component?.className)
        assertEquals(1001, aycr.getIntExtra("EXTRA_ISSUE_ID", 0))
        assertEquals(100, aycr.getIntExtra("EXTRA_PUBLICATION_ID", 0))
    }
}

/*
 * Sets up the CalnovoPro reader SDK for the app and wires the reader's conversion, paywall and
 * sharing callbacks back into app screens and analytics. A single builder is created lazily from
 * the reader and app configuration repositories, and trackers from addAnalyticTracker go onto that
 * same builder. initializeReader then builds it and passes it, with API settings read from
 * resources, to CalnovoPro.initialize. Only after that can code reach CalnovoPro.sdk(), which
 * initializeReader and setThankYouCallbackAction both use. Every screen the callbacks open is
 * started from the Application context with FLAG_ACTIVITY_NEW_TASK.
 */
package com.calnovo.baseapplication.initialization.data.repository

import android.app.Application
import android.content.Intent

import com.audiencemedia.app2372.R
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.issue.domain.SharingRepositoryInteractor
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.R as SdkR

import fa.AnalyticsTracker

import gf.ShareArticleListener

import jb.ReaderInitializationRepository

import nd.GetPaywallType
import nd.PaywallType

import ea.AnalyticsTracker as Analytics

import javax.inject.Inject

import ra.ReaderConfigurationRepository

import com.calnovo.core.domain.repository.ConfigurationRepository

import com.calnovo.core.domain.repository.ResourcesRepository

import qb.IssueViewParams

import com.calnovo.core.domain.repository.UserManagerRepository

import wd.secureString

class ReaderInitializationRepositoryImpl @Inject constructor(
    private val application: Application,
    private val userManagerRepository: UserManagerRepository,
    private val readerConfigurationRepository: ReaderConfigurationRepository,
    private val configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourcesRepository,
    private val sharingRepositoryInteractor: SharingRepositoryInteractor,
    private val firebaseNaturalLanguage: FirebaseNaturalLanguage? = null
) : ReaderInitializationRepository {

    /**
     * Built once, on first access, so the repository values read here, such as cellular downloads,
     * thumbnail navigation, reading and auto-delete modes, PDF and text mode and the share
     * listener, are fixed at that moment. Later changes in the repositories do not reach this
     * builder. The annotation only renames the generated getter on the JVM.
     */
    @get:JvmName("readerConfigurationBuilder")
    private val readerConfiguration by lazy {
        CalnovoConfiguration.Builder(application)
                .enableBookmark(true)
                .enableNotifications(true)
                .enableTTS(true)
                .allowMobileDataDownloads(readerConfigurationRepository.canDownloadUsingCellular())
                .enableThumbnailsNavigation(
                    readerConfigurationRepository.shouldEnableThumbnailNavigation())
                .setDefaultReaderMode(
                    readerConfigurationRepository.getDefaultReadingModeForReaderSDK())
                .setDefaultAutoDeleteMode(
                    readerConfigurationRepository.getAutoDeleteMode())
                .enablePdfMode(configurationRepository.isPdfModeEnabled())
                .enableTextMode(configurationRepository.isTextModeEnable())
                .enableShareStoryLink(getShareArticleListener())
                .enableConversionBoxAction { _, articleInformation, shouldOpenReaderOnBack ->
                    startMagazineProfileFromConvertBox(
                        articleInformation.issueId, articleInformation.publicationId, shouldOpenReaderOnBack)
                    // The conversion box logs isPaywall as false and passes the article's own
                    // featured flag. shouldOpenReaderOnBack both adds the open-reader extra and
                    // picks the destination screen that gets logged.
                    trackClickCTAArticleReader(
                            articleInformation.publicationId,
                            articleInformation.issueId,
                            articleInformation.id,
                            articleInformation.title,
                            articleInformation.publicationName,
                            resourcesRepository.getString(R.string.an_screen_article_reader),
                            shouldOpenReaderOnBack, false, articleInformation.isFeaturedArticle)
                }
                .enablePaywallConversionButtonAction { _, articleInformation ->
                    startMagazineProfileFromConvertBox(
                        articleInformation.issueId, articleInformation.publicationId, false)
                    // The paywall button always opens the profile without the open-reader extra,
                    // so the logged destination is the issue profile. isPaywall is logged as true
                    // and featured as false, whatever the article's flag.
                    trackClickCTAArticleReader(
                            articleInformation.publicationId,
                            articleInformation.issueId,
                            articleInformation.id,
                            articleInformation.title,
                            articleInformation.publicationName,
                            resourcesRepository.getString(R.string.an_screen_article_reader),
                            false, true, false)
                }
                .enableMeteredPaywallBannerAction { _, issueId, publicationId ->
                    when (GetPaywallType().execute(configurationRepository)) {
                        is PaywallType.Metered -> {
                            // The paywall type is looked up again on each banner click, not when
                            // the builder is made. Metered opens the magazine profile with the
                            // article-counter origin extra.
                            startMagazineProfileFromMeteredPaywallConvertBox(issueId,
                                publicationId)
                        }
                        is PaywallType.Aycr -> {
                            // Aycr opens the subscription start page for the same issue and
                            // publication instead of the profile.
                            startAycrSubscriptionPage(issueId, publicationId)
                        }
                    }
                }
    }

    /**
     * Each call makes a new Intent, so each engine field set in initializeReader gets its own
     * instance. TAB_MENU_ID_EXTRA selects the SDK's menu_read tab in HomeActivity.
     */
    private fun getLibraryIntent(): Intent {
        val libraryIntent = Intent(application, HomeActivity::class.java)
        libraryIntent.putExtra("TAB_MENU_ID_EXTRA", SdkR.id.menu_read)
        return libraryIntent
    }

    // The Profile tab of HomeActivity, which shows ProfileFragment.
    private fun getProfileIntent(): Intent =
        Intent(application, HomeActivity::class.java).putExtra("TAB_MENU_ID_EXTRA", R.id.menu_profile)

    /**
     * The first branch needs share and story link enabled, a non-empty URL and no override; then
     * it returns the article listener. A set-up with an empty URL skips the override check and
     * gets the story listener instead. A non-empty but overridden URL, or sharing turned off,
     * yields null, and that null is passed to enableShareStoryLink.
     */
    private fun getShareArticleListener(): ShareArticleListener? =
            if (configurationRepository.isShareStoryEnabled() &&
                    configurationRepository.isStoryLinkAvailable() &&
                    configurationRepository.getStoryLinkUrl().isNotEmpty() &&
                    !configurationRepository.isStoryLinkOverridden()) {
                sharingRepositoryInteractor.getSharingRepository().articleListener()
            } else if (configurationRepository.isShareStoryEnabled() &&
                    configurationRepository.isStoryLinkAvailable() &&
                    configurationRepository.getStoryLinkUrl().isEmpty() ) {
                sharingRepositoryInteractor.getSharingRepository().storyListener()
            } else null

    /**
     * The arguments are positional and must stay in the constructor's order. The client id and
     * client secret strings go through secureString first, and the newsstand id is read from the
     * user manager at the time of the call.
     */
    private fun getCalnovoApiConfiguration(): CalnovoApiConfiguration = CalnovoApiConfiguration(
        secureString(resourcesRepository.getString(R.string.zenith_client_id)),
        secureString(resourcesRepository.getString(R.string.zenith_client_secret)),
        userManagerRepository.getNewsstandId(),
        resourcesRepository.getInt(R.integer.zenith_application_id),
        resourcesRepository.getInt(R.integer.zenith_project_id),
        resourcesRepository.getString(R.string.zenith_host))

    /**
     * Returns the same lazily created builder on every call, so trackers and other changes build
     * up on one shared instance.
     */
    override fun getReaderConfiguration(): CalnovoConfiguration.Builder = readerConfiguration

    /**
     * Adds the tracker to the shared builder that initializeReader passes through build().
     */
    override fun addAnalyticTracker(tracker: AnalyticsTracker) {
        getReaderConfiguration().addTracker(tracker)
    }

    override fun initializeReader() {
        // Initialization comes first, because the lines after it reach the engine through
        // CalnovoPro.sdk().
        CalnovoPro.initialize(application, getCalnovoApiConfiguration(),
            getReaderConfiguration().build(), firebaseNaturalLanguage)
        // Completed, error, progress and no-internet pause all point to the library tab.
        CalnovoPro.sdk().engine.downloadCompletedPendingIntent = getLibraryIntent()
        CalnovoPro.sdk().engine.downloadErrorPendingIntent = getLibraryIntent()
        CalnovoPro.sdk().engine.downloadProgressPendingIntent = getLibraryIntent()
        // A pause for mobile data points to the Profile tab instead, unlike the other four
        // download events.
        CalnovoPro.sdk().engine.downloadPausedMobileDataPendingIntent = getProfileIntent()
        CalnovoPro.sdk().engine.downloadPausedNoInternetPendingIntent = getLibraryIntent()
    }

    /**
     * This goes through CalnovoPro.sdk(), so initializeReader must already have run. The button
     * uses the archive_this_issue label and the archived_successfully confirmation text, and its
     * lambda only forwards the issue identifier to action.
     */
    override fun setThankYouCallbackAction(
        action: (CalnovoProPreferences.IssueViewIdentifier) -> Unit) {
        CalnovoPro.sdk().preferences.setThankYouForReadingButtonAction(R.string.archive_this_issue,
                { action(it) },
                R.string.archived_successfully)
    }

    /**
     * The activity is named by a string rather than a class reference, so a renamed or missing
     * class is only found when the banner is clicked.
     */
    private fun startAycrSubscriptionPage(issueId: Int, publicationId: Int) {
        Intent().apply {
            setClassName(
                application,
                "com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrStartReadingActivity"
            )
            // The Application context has no task of its own, and Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            this.putExtra("EXTRA_ISSUE_ID", issueId)
            this.putExtra("EXTRA_PUBLICATION_ID", publicationId)
            application.startActivity(this)
        }
    }

    /**
     * IssueViewParams carries only the issue and publication ids, and its last three fields are
     * null.
     */
    private fun startMagazineProfileFromConvertBox(
        issueId: Int,
        publicationId: Int,
        shouldOpenReaderOnBack: Boolean
    ) {
        val intent = Intent(application, MagazineProfileActivity::class.java)
        intent.putExtra("EXTRA_ISSUE_VIEW", IssueViewParams(
                issueId,
                publicationId,
                null, null, null))
        // The extra is added only when true, so the receiver sees it as absent rather than false.
        if (shouldOpenReaderOnBack) {
            intent.putExtra("EXTRA_OPEN_READER", true)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
    }

    /**
     * Opens the magazine profile from the metered paywall banner in the article reader.
     */
    private fun startMagazineProfileFromMeteredPaywallConvertBox(issueId: Int, publicationId: Int) {
        // Same launch as the convert-box path, but it never asks to open the reader on back and it
        // adds an origin extra taken from an SDK string.
        val intent = Intent(application, MagazineProfileActivity::class.java)
        intent.putExtra("EXTRA_ISSUE_VIEW", IssueViewParams(
            issueId,
            publicationId,
            null, null, null))
        intent.putExtra("EXTRA_PARAM_ORIGIN", resourcesRepository.getString(
            SdkR.string.zsdk_an_value_sourcescreen_article_counter_cta))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
    }

    /**
     * Tracks a click on a conversion CTA shown in the article reader.
     */
    private fun trackClickCTAArticleReader(
        publicationId: Int,
        issueId: Int,
        articleId: Int,
        articleName: String,
        publicationName: String,
        sourceScreen: String,
        shouldOpenReaderOnBack: Boolean,
        isPaywall: Boolean,
        isFeaturedArticle: Boolean
    ) {
        // Keys are resource strings from both the app and the SDK, and every value is sent as a
        // string, with booleans as "true" or "false". For example, a paywall-button click gives a
        // destination of issue profile, paywall "true" and featured "false".
        val data: MutableMap<String, String> = HashMap()
        data[resourcesRepository.getString(R.string.an_param_publication_id)] =
                publicationId.toString()
        data[resourcesRepository.getString(R.string.an_param_issue_id)] = issueId.toString()
        data[resourcesRepository.getString(R.string.an_param_article_id)] =
                articleId.toString()
        data[resourcesRepository.getString(SdkR.string.an_param_article_name)] =
                articleName
        data[resourcesRepository.getString(SdkR.string.an_param_publication_name)] =
                publicationName
        data[resourcesRepository.getString(SdkR.string.an_param_source_screen)] =
                sourceScreen
        // The logged destination follows the same flag that decides whether the profile adds
        // EXTRA_OPEN_READER.
        if (shouldOpenReaderOnBack) {
            data[resourcesRepository.getString(R.string.an_param_dest_screen)] =
                    resourcesRepository.getString(R.string.an_screen_issue_reader)
        } else {
            data[resourcesRepository.getString(R.string.an_param_dest_screen)] =
                    resourcesRepository.getString(R.string.an_screen_issue_profile)
        }
        data[resourcesRepository.getString(R.string.an_param_paywall)] =
            isPaywall.toString()
        data[resourcesRepository.getString(R.string.an_param_featured_article)] =
            isFeaturedArticle.toString()
        // The event goes out through the ea tracker aliased as Analytics, not through the fa
        // tracker type that addAnalyticTracker adds to the reader configuration.
        Analytics.trackEvent(resourcesRepository.getString(R.string.an_click_cta), data)
    }
}

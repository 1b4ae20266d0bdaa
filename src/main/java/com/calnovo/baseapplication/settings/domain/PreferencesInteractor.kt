/*
 * Sits between the settings presenters and several repositories. Its read-only properties expose
 * reader, download, deletion and notification preferences by delegating on every access; nothing
 * is cached here. Each save method writes a preference to its store and then records an analytics
 * action describing the change. Thumbnail and cellular-download saves first compare the new value
 * with what calnovoSdkInteractor currently reports and do nothing when the two match. Auto-delete
 * and auto-download saves always write and track.
 */
package com.calnovo.baseapplication.settings.domain

import android.util.SparseArray

import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

import com.calnovo.baseapplication.analytics.domain.CalnovoAnalyticsRepository
import com.calnovo.core.domain.repository.ConfigurationRepository
import com.calnovo.core.domain.repository.ResourcesRepository
import com.calnovo.core.domain.repository.UserManagerRepository
import ra.ReaderConfigurationRepository

import javax.inject.Inject

class PreferencesInteractor @Inject constructor(
        private val userManagerRepository: UserManagerRepository,
        private val readerConfigurationRepository: ReaderConfigurationRepository,
        private val calnovoSdkInteractor: CalnovoSdkInteractor,
        private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
        private val resourcesRepository: ResourcesRepository,
        private val configurationRepository: ConfigurationRepository
) {
    val hasAutoDownload
        get() = configurationRepository.isAutoDownloadEnabled()

    val isTextReadingModeEnable
        get() = configurationRepository.isTextModeEnable()

    val isPdfReadingModeEnable
        get() = configurationRepository.isPdfModeEnabled()

    val readingModes
        get() = configurationRepository.getReadingModes()

    val readingModesNames
        get() = configurationRepository.getReadingModesNames()

    val defaultReadingMode
        get() = readerConfigurationRepository.getDefaultReadingMode()

    val enableThumbnailNavigation
        get() = readerConfigurationRepository.shouldEnableThumbnailNavigation()

    val downloadUsingCellular
        get() = readerConfigurationRepository.canDownloadUsingCellular()

    /**
     * A new list is built on each access, in the order never, one week, one month.
     */
    val autoDeleteModesNames
        get() = listOf(resourcesRepository.getString(R.string.preferences_auto_delete_never),
                   resourcesRepository.getString(R.string.preferences_auto_delete_one_week),
                   resourcesRepository.getString(R.string.preferences_auto_delete_one_month))

    val autoDeleteMode get() = calnovoSdkInteractor.getAutoDeleteMode()

    val hasMarketingEmailNotification get() = configurationRepository.hasMarketingEmailNotification()

    val hasDeliveryEmailNotification get() = configurationRepository.hasDeliveryEmailNotification()

    val isUserLogged get() = userManagerRepository.isUserLogged()

    val automaticallyDownloadIssues get() = userManagerRepository.shouldDownloadIssuesAutomatically()

    /**
     * Saves the mode's value rather than the enum itself. No change check and no analytics event
     * happen here.
     */
    fun saveDefaultReadingMode(mode: ReadMode) {
        readerConfigurationRepository.saveDefaultReadingMode(mode.value)
    }

    /**
     * Both the write and the analytics action are skipped when the value equals the current one,
     * so saving an unchanged switch again records nothing.
     */
    fun saveEnableThumbnailNavigation(enableThumbnails: Boolean) {
        if (enableThumbnailValueHasChanged(enableThumbnails)) {
            readerConfigurationRepository.saveEnableThumbnailNavigation(enableThumbnails)
            trackingEnableThumbnailNavigation(enableThumbnails)
        }
    }

    /**
     * This uses the same guard as thumbnails. For example, saving true while mobile-data downloads
     * are already allowed writes and tracks nothing.
     */
    fun saveDownloadUsingCellular(downloadUsingCellular: Boolean) {
        if (downloadUsingCellularValueHasChanged(downloadUsingCellular)) {
            readerConfigurationRepository.saveDownloadUsingCellular(downloadUsingCellular)
            trackingDownloadUsingCellular(downloadUsingCellular)
        }
    }

    /**
     * There is no change check here: every call writes the mode and sends a term-change event,
     * even if the mode has not changed.
     */
    fun saveAutoDeleteMode(autoDeleteMode: AutoDeleteMode) {

        calnovoSdkInteractor.saveAutoDeleteMode(autoDeleteMode)
        trackAutoDeleteTermChange(autoDeleteMode)
    }

    /**
     * This save is also unguarded. The tracked action names the new state: enable for true,
     * disable for false.
     */
    fun saveAutomaticallyDownloadIssues(autoDownloadIssues: Boolean) {

        userManagerRepository.saveDownloadIssuesAutomatically(autoDownloadIssues)
        calnovoAnalyticsRepository.trackAction(
                if (autoDownloadIssues) R.string.an_action_enable_auto_download
                else R.string.an_action_disable_auto_download
        )
    }

    fun trackEmailNotificationPreferences() {
        calnovoAnalyticsRepository.trackAction(R.string.an_click_notification_preferences)
    }

    private fun trackAutoDeleteTermChange(autoDeletePreferences: AutoDeleteMode) {

        // Maps the mode to the term label sent with the event. NEVER and any other mode are
        // reported as "Never".
        val term = when(autoDeletePreferences) {
            AutoDeleteMode.MONTH -> "1 month"
            AutoDeleteMode.WEEK -> "1 week"
            else -> "Never"
        }

        // Event parameters are keyed by string resource id; this event carries a single entry, the
        // term.
        val analyticsData = SparseArray<String>().apply {
            put(R.string.an_param_term, term)
        }

        calnovoAnalyticsRepository.trackAction(R.string.an_action_auto_delete_term_change, analyticsData)
    }

    /**
     * Compares the new value with the current state as reported by calnovoSdkInteractor. A result
     * of true means the save should go ahead.
     */
    private fun enableThumbnailValueHasChanged(enableThumbnails: Boolean)
            = enableThumbnails != calnovoSdkInteractor.enableThumbnailsNavigation()

    private fun downloadUsingCellularValueHasChanged(downloadUsingCellular: Boolean)
            = downloadUsingCellular != calnovoSdkInteractor.allowMobileDataDownloads()

    /**
     * The action is the inverse of the flag. Allowing cellular downloads (true) records
     * an_action_disable_wifi, and disallowing them records an_action_enable_wifi.
     */
    private fun trackingDownloadUsingCellular(downloadUsingCellular: Boolean) {
        calnovoAnalyticsRepository.trackAction(
                if (downloadUsingCellular) R.string.an_action_disable_wifi
                else R.string.an_action_enable_wifi
        )
    }

    /**
     * Unlike the cellular case, the action follows the flag directly: true records
     * an_action_enable_thumb and false records an_action_disable_thumb.
     */
    private fun trackingEnableThumbnailNavigation(enableThumbnails: Boolean) {
        calnovoAnalyticsRepository.trackAction(
                if (enableThumbnails) R.string.an_action_enable_thumb
                else R.string.an_action_disable_thumb
        )
    }
}

/*
 * Builds the library section of the settings screen: a title, a sync-library action, an optional
 * auto-download switch and an auto-delete choice, each wired to PreferencesInteractor. Item labels
 * and the starting switch and choice values are read once, while the presenter is constructed.
 * getItems therefore returns the same item objects on every call and only re-checks whether
 * auto-download is configured. User changes flow from each item's callback back into the
 * interactor, which saves them. The auto-delete choice is translated between menu item ids and
 * AutoDeleteMode in both directions.
 */
package com.calnovo.baseapplication.settings.domain

import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.user.presentation.presenter.BaseSettingsPresenter
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode

import com.calnovo.baseapplication.analytics.domain.CalnovoAnalyticsRepository
import com.calnovo.core.domain.repository.ConfigurationRepository
import com.calnovo.core.domain.repository.ResourcesRepository
import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import com.calnovo.baseapplication.base.presentation.navigation.AppNavigator
import com.calnovo.baseapplication.settings.presentation.SettingsChoiceItem
import com.calnovo.baseapplication.settings.presentation.SettingsItem
import com.calnovo.baseapplication.settings.presentation.SettingsView
import com.calnovo.baseapplication.settings.presentation.SettingsActionItem
import com.calnovo.baseapplication.settings.presentation.SettingsSwitchItem
import com.calnovo.baseapplication.settings.presentation.SettingsTitleItem

import javax.inject.Inject

class LibraryPreferencesPresenter @Inject constructor(
        view: SettingsView,
        private val resourcesRepository: ResourcesRepository,
        private val interactor: PreferencesInteractor,
        private val configurationRepository: ConfigurationRepository,
        settingsInteractor: SettingsInteractor,
        calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
        appNavigator: AppNavigator,
        coroutineDispatchers: CoroutineDispatchers
) : BaseSettingsPresenter(view, appNavigator, configurationRepository, settingsInteractor,
        calnovoAnalyticsRepository, coroutineDispatchers) {

    override val screenId = R.string.an_screen_library_preferences

    private val libraryTitle = resourcesRepository.getString(R.string.profile_preferences_library)
    private val titleSection = SettingsTitleItem(libraryTitle)

    private val downloadsTitle = resourcesRepository.getString(R.string.profile_preferences_library_sync_title)
    private val downloadsDescription = resourcesRepository.getString(R.string.profile_preferences_library_sync_description)

    /**
     * These two are getters rather than stored values, so the strings are looked up again each
     * time the sync action runs, not once at construction.
     */
    private val signInTitle
        get() = resourcesRepository.getString(R.string.start_reading)
    private val sourceScreen
        get() = resourcesRepository.getString(com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_settings)

    /**
     * Logged-in users go straight to library sync. Anyone else is sent to sign in, with the result
     * tagged by AppNavigator.SIGN_IN_REQUEST_CODE, and the sync screen is not opened on that path.
     */
    private val syncLibrary = SettingsActionItem(downloadsTitle, downloadsDescription,
            action = {
                if (interactor.isUserLogged) appNavigator.navigateToSyncLibrary()
                else appNavigator.navigateToSignInForResult(signInTitle, sourceScreen, AppNavigator.SIGN_IN_REQUEST_CODE)
            }
    )

    private val autoDownloadIssuesTitle =
            resourcesRepository.getString(R.string.profile_preferences_library_autodownload_title)
    private val autoDownloadIssuesDescription =
            resourcesRepository.getString(R.string.profile_preferences_library_autodownload_description)
    /**
     * The switch's starting state is read from the interactor once, here. Later toggles pass the
     * new Boolean through the callback to saveAutomaticallyDownloadIssues.
     */
    private val autoDownloadIssues = SettingsSwitchItem(autoDownloadIssuesTitle,
            autoDownloadIssuesDescription, { interactor.saveAutomaticallyDownloadIssues(it) },
            interactor.automaticallyDownloadIssues)

    private val deleteDownloadsAutoTitle =
            resourcesRepository.getString(R.string.profile_preferences_library_delete_downloads_title)
    private val deleteDownloadsAutoDescription =
            resourcesRepository.getString(R.string.profile_preferences_library_delete_downloads_description)
    /**
     * selectedOption is computed during construction. This works because interactor is a
     * constructor property and is assigned before body initializers run. It maps the stored mode
     * to an item id from menu_delete_downloads.
     */
    private val deleteDownloadsAuto = SettingsChoiceItem(deleteDownloadsAutoTitle,
            deleteDownloadsAutoDescription, { saveAutoDeleteMode(it) },
            menu = R.menu.menu_delete_downloads,
            selectedOption = loadAutoDeleteModesPreferences())

    /**
     * listOfNotNull drops the auto-download switch when configuration disables it. For example,
     * disabled yields three items (title, sync, auto-delete) and enabled yields four, in that
     * order.
     */
    override suspend fun getItems(): List<SettingsItem> {

        return listOfNotNull(
                titleSection,
                syncLibrary,
                if (configurationRepository.isAutoDownloadEnabled()) autoDownloadIssues else null,
                deleteDownloadsAuto
        )
    }

    private fun loadAutoDeleteModesPreferences() : Int {

        // MONTH and WEEK map to their own menu ids. NEVER and any other mode fall back to the
        // never item, so the choice always has a selected option.
        return when(interactor.autoDeleteMode) {
            AutoDeleteMode.MONTH -> R.id.delete_download_month
            AutoDeleteMode.WEEK -> R.id.delete_download_week
            else -> R.id.delete_download_never
        }
    }

    private fun saveAutoDeleteMode(id: Int) {

        // This is the inverse of loadAutoDeleteModesPreferences. Any id other than week or month,
        // including unexpected ones, is saved as NEVER. A week choice round-trips as WEEK ->
        // delete_download_week -> WEEK.
        when(id) {
            R.id.delete_download_week -> interactor.saveAutoDeleteMode(AutoDeleteMode.WEEK)
            R.id.delete_download_month -> interactor.saveAutoDeleteMode(AutoDeleteMode.MONTH)
            else                      -> interactor.saveAutoDeleteMode(AutoDeleteMode.NEVER)
        }
    }
}

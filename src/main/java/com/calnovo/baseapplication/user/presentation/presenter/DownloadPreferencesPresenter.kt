/*
 * Supplies the download-preferences settings screen, which holds a title and one switch for
 * downloading over mobile data. Both items are built once, when the presenter is constructed.
 * getItems returns those same instances to BaseSettingsPresenter, which receives the view,
 * navigator, repositories and dispatchers through the constructor.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import javax.inject.Inject

import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.analytics.domain.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.base.presentation.navigation.AppNavigator
import com.calnovo.baseapplication.settings.domain.PreferencesInteractor
import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import com.calnovo.baseapplication.settings.presentation.SettingsItem
import com.calnovo.baseapplication.settings.presentation.SettingsSwitchItem
import com.calnovo.baseapplication.settings.presentation.SettingsTitleItem
import com.calnovo.baseapplication.settings.presentation.SettingsView
import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import com.calnovo.core.domain.repository.ConfigurationRepository
import com.calnovo.core.domain.repository.ResourcesRepository

class DownloadPreferencesPresenter @Inject constructor(
    view: SettingsView,
    resourcesRepository: ResourcesRepository,
    configurationRepository: ConfigurationRepository,
    settingsInteractor: SettingsInteractor,
    calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    appNavigator: AppNavigator,
    private val preferencesInteractor: PreferencesInteractor,
    coroutineDispatchers: CoroutineDispatchers
) : BaseSettingsPresenter(
    view, appNavigator, configurationRepository, settingsInteractor,
    calnovoAnalyticsRepository, coroutineDispatchers
) {

    override val screenId: Int = R.string.an_screen_download_preferences

    private val titleSection =
        SettingsTitleItem(resourcesRepository.getString(R.string.profile_preferences_download))
    /**
     * The save method is passed as a function reference, so toggling the item calls into
     * preferencesInteractor. The starting value is read only once, here at construction, and not
     * on each getItems call.
     */
    private val downloadUsingCellular =
        SettingsSwitchItem(
            resourcesRepository.getString(R.string.profile_preferences_download_mobile_data_title),
            resourcesRepository.getString(R.string.profile_preferences_download_mobile_data_description),
            preferencesInteractor::saveDownloadUsingCellular,
            preferencesInteractor.downloadUsingCellular
        )

    /**
     * Returns the same two objects on every call rather than rebuilding them, so any state held in
     * the switch item carries over between loads.
     */
    override suspend fun getItems(): List<SettingsItem> = listOf(
        titleSection,
        downloadUsingCellular
    )
}

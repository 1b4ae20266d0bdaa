/*
 * Chooses the settings presenter for a BaseFragment from the screen enum in its arguments. Each
 * presenter is built from the AppGraph's repositories, interactors and navigators. A null screen
 * means the profile menu, and each ProfileScreen or PreferencesScreen value named gets its own
 * presenter class. Any other value falls to an anonymous presenter with no screen id, whose only
 * row is the signed-in email. Constructor arguments come in a different order for each presenter,
 * so each call must follow its own signature.
 */
package com.calnovo.baseapplication.settings.presentation

import com.calnovo.baseapplication.AppGraph
import com.calnovo.baseapplication.settings.domain.LibraryPreferencesPresenter
import com.calnovo.baseapplication.settings.presentation.presenter.SettingsPresenter
import com.calnovo.baseapplication.settings.presentation.presenter.SupportPresenter
import com.calnovo.baseapplication.user.presentation.presenter.BaseSettingsPresenter
import com.calnovo.baseapplication.user.presentation.presenter.DownloadPreferencesPresenter
import com.calnovo.baseapplication.user.presentation.presenter.HowToNavigatePresenter
import com.calnovo.baseapplication.user.presentation.presenter.PreferencesPresenter
import com.calnovo.baseapplication.user.presentation.presenter.ProfilePresenter
import com.calnovo.baseapplication.user.presentation.presenter.ReaderPreferencesPresenter
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.PreferencesScreen
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.ProfileScreen
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor
import pc.DeviceMetadataMapper
import zc.ProfileView

/**
 * The presenter of a list screen: the profile menu for the Profile tab, else the one of the
 * screen it shows. The account and notification screens have no presenter of their own: they
 * name the signed-in account.
 */
fun AppGraph.settingsPresenter(view: BaseFragment): BaseSettingsPresenter = when (view.screen) {
    // Precondition: with no screen the fragment must also implement ProfileView, or this cast
    // throws ClassCastException.
    null -> ProfilePresenter(view as ProfileView, resourcesRepository, userManagerRepository,
        newsstandsInteractor, configurationRepository, settingsInteractor, calnovoAnalyticsRepository,
        appNavigator, regionsRepository, coroutineDispatchers)
    // Preferences, library, download and reader screens also get preferencesInteractor, which the
    // profile presenter is not given.
    ProfileScreen.PREFERENCES -> PreferencesPresenter(view, configurationRepository, resourcesRepository,
        settingsInteractor, preferencesInteractor, calnovoAnalyticsRepository, appNavigator, coroutineDispatchers)
    // DeviceMetadataMapper is created new for each presenter here, not taken from the graph.
    ProfileScreen.SUPPORT -> SupportPresenter(view, configurationRepository, resourcesRepository,
        settingsInteractor, zendeskNavigator, calnovoAnalyticsRepository, DeviceMetadataMapper(), appNavigator,
        webViewNavigator, externalLinksNavigator, coroutineDispatchers)
    // The ABOUT entry has a presenter here, although SettingsActivity shows AboutFragment for
    // ABOUT rather than a BaseFragment.
    ProfileScreen.ABOUT -> SettingsPresenter(view, configurationRepository, resourcesRepository,
        calnovoAnalyticsRepository, settingsInteractor, authenticationTrackerInteractor, appNavigator,
        webViewNavigator, settingsNavigator, coroutineDispatchers)
    // ReaderCustomizationInteractor is also created here, one per presenter.
    ProfileScreen.HOW_TO_NAVIGATE -> HowToNavigatePresenter(view, resourcesRepository, configurationRepository,
        settingsInteractor, calnovoAnalyticsRepository, appNavigator, ReaderCustomizationInteractor(),
        coroutineDispatchers)
    PreferencesScreen.LIBRARY_STORAGE -> LibraryPreferencesPresenter(view, resourcesRepository,
        preferencesInteractor, configurationRepository, settingsInteractor, calnovoAnalyticsRepository,
        appNavigator, coroutineDispatchers)
    PreferencesScreen.DOWNLOAD_OPTIONS -> DownloadPreferencesPresenter(view, resourcesRepository,
        configurationRepository, settingsInteractor, calnovoAnalyticsRepository, appNavigator,
        preferencesInteractor, coroutineDispatchers)
    PreferencesScreen.READER -> ReaderPreferencesPresenter(view, resourcesRepository, configurationRepository,
        settingsInteractor, calnovoAnalyticsRepository, appNavigator, preferencesInteractor, coroutineDispatchers)
    else -> object : BaseSettingsPresenter(view, appNavigator, configurationRepository, settingsInteractor,
        calnovoAnalyticsRepository, coroutineDispatchers) {
        // These screens have no screen id of their own.
        override val screenId: Int? = null
        // The only row is a title holding the account's email, so the account and notification
        // screens show just that address.
        override suspend fun getItems() = listOf(SettingsTitleItem(userManagerRepository.getEmail()))
    }
}

/*
 * Builds the top-level preferences menu from four tappable entries. Each entry records an
 * analytics click and then opens a preferences sub-screen under a shared title. The entries are
 * created lazily on the first getItems call and reused after that, while the base presenter's
 * tracking and navigation helpers do the actual work. The notifications entry is listed only when
 * the interactor reports a delivery or marketing email notification, and it checks login when
 * tapped, not when the list is built.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.settings.domain.PreferencesInteractor
import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.PreferencesScreen
import com.calnovo.baseapplication.analytics.domain.CalnovoAnalyticsRepository
import com.calnovo.core.domain.repository.ConfigurationRepository
import com.calnovo.core.domain.repository.ResourcesRepository
import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import com.calnovo.baseapplication.base.presentation.navigation.AppNavigator
import com.calnovo.baseapplication.settings.presentation.SettingsActionItem
import com.calnovo.baseapplication.settings.presentation.SettingsItem
import zc.PreferencesView
import javax.inject.Inject

class PreferencesPresenter @Inject constructor(
    view: PreferencesView,
    configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourcesRepository,
    settingsInteractor: SettingsInteractor,
    private val preferencesInteractor: PreferencesInteractor,
    calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    appNavigator: AppNavigator,
    coroutineDispatchers: CoroutineDispatchers,
) : BaseSettingsPresenter(
    view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers,
) {

    /**
     * Analytics screen id handed to the base presenter; it is a string resource id, not a resolved
     * string.
     */
    override val screenId = R.string.an_preferences

    /**
     * Each item resolves its strings once, on first access. Tapping tracks the click before
     * navigating, and all four items share the profile_preferences title, so only the
     * PreferencesScreen value differs between them.
     */
    private val libraryStorageItem by lazy {
        SettingsActionItem(
            title = resourcesRepository.getString(R.string.profile_preferences_library),
            action = {
                trackClick(R.string.an_click_library_preferences)
                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_preferences),
                    PreferencesScreen.LIBRARY_STORAGE,
                )
            },
        )
    }

    private val downloadOptionsItem by lazy {
        SettingsActionItem(
            title = resourcesRepository.getString(R.string.profile_preferences_download),
            action = {
                trackClick(R.string.an_click_download_preferences)
                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_preferences),
                    PreferencesScreen.DOWNLOAD_OPTIONS,
                )
            },
        )
    }

    private val readerItem by lazy {
        SettingsActionItem(
            title = resourcesRepository.getString(R.string.profile_preferences_reader),
            action = {
                trackClick(R.string.an_click_reader_preferences)
                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_preferences),
                    PreferencesScreen.READER,
                )
            },
        )
    }

    /**
     * The login check runs inside the action, each time the entry is tapped, rather than when the
     * item is built.
     */
    private val notificationsItem by lazy {
        SettingsActionItem(
            title = resourcesRepository.getString(R.string.profile_preferences_notifications),
            action = {
                if (preferencesInteractor.isUserLogged) {
                    trackClick(R.string.an_click_notification_preferences)
                    navigateToScreen(
                        resourcesRepository.getString(R.string.profile_preferences),
                        PreferencesScreen.NOTIFICATIONS,
                    )
                } else {
                    // Signed-out users are sent to sign-in for a result instead. No click is
                    // tracked on this path, and 1009 is the request code the result comes back
                    // with.
                    appNavigator.navigateToSignInForResult(
                        detailFragmentTitle = resourcesRepository.getString(R.string.start_reading),
                        sourceScreen = resourcesRepository.getString(R.string.an_value_payment_info_source_screen_settings),
                        requestCode = 1009,
                    )
                }
            },
        )
    }

    /**
     * The list is nullable: the notifications slot becomes null instead of being removed, so the
     * list always has four entries. notificationsItem is still built even when hidden, because
     * takeIf receives the already-evaluated item.
     */
    override suspend fun getItems(): List<SettingsItem?> {
        return listOf(
            libraryStorageItem,
            downloadOptionsItem,
            readerItem,
            notificationsItem.takeIf {
                // Either flag is enough to show the entry; with both false the entry is hidden.
                preferencesInteractor.hasDeliveryEmailNotification || preferencesInteractor.hasMarketingEmailNotification
            },
        )
    }

}

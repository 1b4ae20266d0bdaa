/*
 * Handles the sync-library screen's actions: opening help, jumping to the library tab and starting
 * a sync. Help and sync both check connectivity and report a network error to the view when
 * offline, while library navigation needs no check.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.baseapplication.home.presentation.navigation.HomeNavigator
import fd.ZendeskNavigator
import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import zc.SyncLibraryActions
import zc.SyncLibraryView
import javax.inject.Inject

class SyncLibraryPresenter @Inject constructor(
    private val view: SyncLibraryView,
    private val settingsInteractor: SettingsInteractor,
    private val homeNavigator: HomeNavigator,
    private val zendeskNav: ZendeskNavigator,
    private val coroutineDispatchers: CoroutineDispatchers,
) : BasePresenter(), SyncLibraryActions {

    override fun goToFaqsAndHelp() {
        // Device metadata is fetched first through runTask on the given dispatchers, and
        // connectivity is checked only after that fetch succeeds. The metadata is then passed as
        // the last argument to the help screen, along with the configured resource ids.
        runTask(
            executable = { settingsInteractor.getDeviceMetadata() },
            onSuccess = {
                if (settingsInteractor.isConnectedToInternet()) {
                    zendeskNav.navigateToHelp(
                        R.string.zendesk_label,
                        R.string.zendesk_url,
                        R.string.application_name,
                        R.string.zendesk_application_id,
                        R.string.zendesk_oauth_client_id,
                        R.array.zendesk_category_list,
                        R.bool.zendesk_show_contact_us,
                        it,
                    )
                } else {
                    view.onNetworkError()
                }
            },
            dispatchers = coroutineDispatchers,
        )
    }

    override fun goToLibrary() {
        // Switches to the Library tab, passing 1008 to the tab, without any connectivity check.
        homeNavigator.navigateToTab(
            HomeNavigator.Tab.Library(
                1008,
            ),
        )
    }

    override fun startLibrarySync() {
        if (settingsInteractor.isConnectedToInternet()) {
            view.launchSyncService()
        } else {
            view.onNetworkError()
        }
    }
}

package com.calnovo.baseapplication

import be.NewsstandsDatabaseRepository
import com.calnovo.baseapplication.analytics.domain.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.base.presentation.navigation.AppNavigator
import com.calnovo.baseapplication.home.presentation.navigation.HomeNavigator
import com.calnovo.baseapplication.initialization.data.repository.ReaderInitializationRepositoryImpl
import com.calnovo.baseapplication.issue.domain.SharingRepositoryInteractor
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor
import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.settings.domain.PreferencesInteractor
import com.calnovo.baseapplication.settings.presentation.BaseFragment
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesPresenter
import com.calnovo.baseapplication.settings.presentation.settingsPresenter
import db.ExternalLinksNavigator
import nc.SettingsNavigator
import od.RegionsRepository
import com.calnovo.baseapplication.splash.presentation.activity.SplashActivity
import com.calnovo.baseapplication.splash.presentation.presenter.SplashPresenter
import com.calnovo.baseapplication.webview.navigator.WebViewNavigator
import com.calnovo.core.data.network.BackendClient
import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import com.calnovo.core.domain.repository.ConfigurationRepository
import com.calnovo.core.domain.repository.ResourcesRepository
import com.calnovo.core.domain.repository.UserManagerRepository
import com.calnovo.core.presentation.navigation.DialogNavigator
import com.calnovo.sdk.CalnovoPro
import fd.ZendeskNavigator
import ff.SharingRepository
import jb.ReaderInitializationRepository
import ra.ReaderConfigurationRepository
import ve.NewsstandsService
import wc.AuthenticationTrackerInteractor

/**
 * The app's object graph: it builds the singletons once, on first use, and fills the @Inject
 * fields of the screens, creating each screen's presenter with the screen as its view. The
 * repositories are vars so that a different configuration can be put in before a screen starts.
 */
class AppGraph(val application: CalnovoApplication) {
    var resourcesRepository = ResourcesRepository(application)
    var configurationRepository = ConfigurationRepository(application)
    var userManagerRepository = UserManagerRepository(application)
    val coroutineDispatchers = CoroutineDispatchers()

    val calnovoAnalyticsRepository by lazy { CalnovoAnalyticsRepository(resourcesRepository) }
    val backendClient by lazy { BackendClient(resourcesRepository) }
    val newsstandsService by lazy { NewsstandsService(backendClient) }
    val newsstandsDatabaseRepository by lazy { NewsstandsDatabaseRepository(application) }
    val newsstandsInteractor by lazy {
        NewsstandsInteractor(application, newsstandsService, newsstandsDatabaseRepository,
            userManagerRepository)
    }

    val settingsInteractor by lazy {
        SettingsInteractor(application, userManagerRepository, configurationRepository)
    }
    val readerConfigurationRepository by lazy { ReaderConfigurationRepository(application) }
    val authenticationTrackerInteractor by lazy {
        AuthenticationTrackerInteractor(calnovoAnalyticsRepository)
    }

    val sharingRepository by lazy { SharingRepository(application, configurationRepository) }
    val readerInitializationRepository: ReaderInitializationRepository by lazy {
        ReaderInitializationRepositoryImpl(application, userManagerRepository,
            readerConfigurationRepository, configurationRepository, resourcesRepository,
            SharingRepositoryInteractor(sharingRepository))
    }

    val appNavigator by lazy { AppNavigator(application) }
    val homeNavigator by lazy { HomeNavigator(application) }
    val dialogNavigator by lazy { DialogNavigator(application) }
    val webViewNavigator by lazy { WebViewNavigator(application, configurationRepository) }
    val zendeskNavigator by lazy { ZendeskNavigator(application) }

    val calnovoSdkInteractor by lazy { CalnovoSdkInteractor() }
    val preferencesInteractor by lazy {
        PreferencesInteractor(userManagerRepository, readerConfigurationRepository, calnovoSdkInteractor,
            calnovoAnalyticsRepository, resourcesRepository, configurationRepository)
    }
    val regionsRepository by lazy { RegionsRepository(backendClient) }
    val settingsNavigator by lazy { SettingsNavigator(application) }
    val externalLinksNavigator by lazy { ExternalLinksNavigator(application, configurationRepository) }

    /**
     * Starts the reader SDK; its thank-you button at the end of an issue archives the issue.
     */
    fun initializeReader() {
        readerInitializationRepository.initializeReader()
        readerInitializationRepository.setThankYouCallbackAction { issue ->
            CalnovoPro.sdk().library.archive(listOf(issue.issueId))
        }
    }

    fun inject(target: Any) {
        when (target) {
            is SplashActivity -> {
                target.presenter = SplashPresenter(target, newsstandsInteractor, appNavigator,
                    coroutineDispatchers)
                target.dialogNavigator = dialogNavigator
            }
            is BaseFragment -> target.presenter = settingsPresenter(target)
            is ThirdPartyLibrariesActivity ->
                target.presenter = ThirdPartyLibrariesPresenter(target, resourcesRepository, coroutineDispatchers)
            else -> error("Nothing to inject into $target")
        }
    }
}

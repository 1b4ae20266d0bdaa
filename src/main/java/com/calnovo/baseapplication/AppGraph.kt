/*
 * Wires the app's objects by hand. Long-lived services are lazy vals, built on first read from the
 * shared repositories, while authenticationConfigurationInteractor and authenticationPresenter are
 * functions that build a new object on every call. inject is the single entry point for screens:
 * it matches the target's class and assigns presenters or collaborators to its fields, passing the
 * screen itself as the presenter's view. Presenters are therefore made per screen instance, while
 * the interactors and services behind them are shared by all screens. CalnovoApplication makes one
 * graph in onCreate and starts the reader SDK through it.
 */
package com.calnovo.baseapplication

import be.NewsstandsDatabaseRepository
import com.calnovo.baseapplication.analytics.domain.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrStartReadingActivity
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.base.presentation.navigation.AppNavigator
import com.calnovo.baseapplication.home.presentation.navigation.HomeNavigator
import com.calnovo.baseapplication.initialization.data.repository.ReaderInitializationRepositoryImpl
import com.calnovo.baseapplication.issue.domain.RecommendationsInteractor
import com.calnovo.baseapplication.issue.domain.SharingRepositoryInteractor
import com.calnovo.baseapplication.issue.domain.magazineprofile.MagazineProfileInteractor
import com.calnovo.baseapplication.issue.presentation.presenter.MagazineProfilePresenter
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.TocListActivity
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryFragment
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor
import com.calnovo.baseapplication.search.data.SearchService
import com.calnovo.baseapplication.search.presentation.presenter.CategoriesPresenter
import com.calnovo.baseapplication.search.presentation.presenter.SearchPresenter
import com.calnovo.baseapplication.search.presentation.presenter.SearchResultsPresenter
import com.calnovo.baseapplication.search.presentation.view.fragment.SearchFragment
import com.calnovo.baseapplication.search.presentation.view.fragment.categories.CategoriesFragment
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsFragment
import com.calnovo.baseapplication.settings.domain.PreferencesInteractor
import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import com.calnovo.baseapplication.settings.presentation.BaseFragment
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesPresenter
import com.calnovo.baseapplication.settings.presentation.settingsPresenter
import com.calnovo.baseapplication.splash.presentation.activity.SplashActivity
import com.calnovo.baseapplication.splash.presentation.presenter.SplashPresenter
import com.calnovo.baseapplication.user.domain.AuthenticationConfigurationInteractor
import com.calnovo.baseapplication.user.domain.forgotpassword.ForgotPasswordInteractor
import com.calnovo.baseapplication.user.domain.guestuser.GuestUserMigrationInteractor
import com.calnovo.baseapplication.user.domain.signin.SignInInteractor
import com.calnovo.baseapplication.user.domain.signup.SignUpInteractor
import com.calnovo.baseapplication.user.presentation.presenter.AuthenticationPresenter
import com.calnovo.baseapplication.user.presentation.presenter.ForgotPasswordPresenterImpl
import com.calnovo.baseapplication.user.presentation.presenter.SyncLibraryPresenter
import com.calnovo.baseapplication.user.presentation.presenter.signin.SignInPresenter
import com.calnovo.baseapplication.user.presentation.presenter.signup.SignUpPresenter
import com.calnovo.baseapplication.user.presentation.profile.view.activity.SyncLibraryActivity
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.SignUpFragment
import com.calnovo.baseapplication.webview.navigator.WebViewNavigator
import com.calnovo.core.data.network.BackendClient
import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import com.calnovo.core.domain.repository.ConfigurationRepository
import com.calnovo.core.domain.repository.ResourcesRepository
import com.calnovo.core.domain.repository.UserManagerRepository
import com.calnovo.core.presentation.navigation.DialogNavigator
import com.calnovo.sdk.CalnovoPro
import db.ExternalLinksNavigator
import fd.ZendeskNavigator
import fe.ReviewInteractor
import ff.SharingRepository
import gigya.GigyaService
import jb.ReaderInitializationRepository
import nc.SettingsNavigator
import od.RegionsRepository
import ra.CalnovoSdkRepository
import ra.ReaderConfigurationRepository
import sb.TocListPresenter
import ve.NewsstandsService
import wc.AuthenticationTrackerInteractor

/**
 * The app's object graph: it builds the singletons once, on first use, and fills the @Inject
 * fields of the screens, creating each screen's presenter with the screen as its view. The
 * repositories are vars so that a different configuration can be put in before a screen starts.
 */
class AppGraph(val application: CalnovoApplication) {
    /**
     * These three are vars, but each lazy val below captures the value current at its first read.
     * Replacing resourcesRepository after backendClient exists leaves backendClient with the old
     * one, so a replacement only reaches objects not yet built.
     */
    var resourcesRepository = ResourcesRepository(application)
    var configurationRepository = ConfigurationRepository(application)
    var userManagerRepository = UserManagerRepository(application)
    /**
     * One dispatchers object is shared by every presenter and interactor built here.
     */
    val coroutineDispatchers = CoroutineDispatchers()

    /**
     * by lazy uses the default synchronized mode, so each of these is built at most once even if
     * first read from several threads. An initializer that throws is tried again on the next read.
     */
    val calnovoAnalyticsRepository by lazy { CalnovoAnalyticsRepository(resourcesRepository) }
    val backendClient by lazy { BackendClient(resourcesRepository) }
    val newsstandsService by lazy { NewsstandsService(backendClient) }
    /**
     * One instance is shared by newsstandsInteractor, recommendationsInteractor,
     * magazineProfileInteractor and each SignUpInteractor, so a newsstand saved through one is
     * seen by the others.
     */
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
    /**
     * Typed as the ReaderInitializationRepository interface, so initializeReader relies only on
     * that contract. Its SharingRepositoryInteractor is built once here, around the shared
     * sharingRepository.
     */
    val readerInitializationRepository: ReaderInitializationRepository by lazy {
        ReaderInitializationRepositoryImpl(application, userManagerRepository,
            readerConfigurationRepository, configurationRepository, resourcesRepository,
            SharingRepositoryInteractor(sharingRepository))
    }

    /**
     * The search categories and results presenters share this one service.
     */
    val searchService by lazy { SearchService(backendClient, userManagerRepository) }
    val calnovoSdkRepository by lazy { CalnovoSdkRepository() }
    val recommendationsInteractor by lazy {
        // Shares newsstandsDatabaseRepository and newsstandsService with the magazine profile,
        // which receives this same instance.
        RecommendationsInteractor(configurationRepository, newsstandsDatabaseRepository, newsstandsService)
    }
    /**
     * The first read builds recommendationsInteractor, calnovoSdkRepository and the other objects
     * it needs, plus a ReviewInteractor that belongs to this instance alone. TocList,
     * MagazineProfile and the subscription page all share the result.
     */
    val magazineProfileInteractor by lazy {
        MagazineProfileInteractor(configurationRepository, recommendationsInteractor, calnovoSdkRepository,
            calnovoAnalyticsRepository, resourcesRepository, sharingRepository, newsstandsDatabaseRepository,
            newsstandsService, ReviewInteractor(), coroutineDispatchers)
    }

    val appNavigator by lazy { AppNavigator(application) }
    val homeNavigator by lazy { HomeNavigator(application) }
    val dialogNavigator by lazy { DialogNavigator(application) }
    val webViewNavigator by lazy { WebViewNavigator(application, configurationRepository) }
    val zendeskNavigator by lazy { ZendeskNavigator(application) }

    val gigyaService by lazy { GigyaService(application) }
    /**
     * A function, not a lazy val: every call builds a fresh interactor. The SignInFragment branch
     * therefore passes two separate instances, one inside SignInInteractor and one to the
     * presenter.
     */
    fun authenticationConfigurationInteractor() =
        AuthenticationConfigurationInteractor(configurationRepository, resourcesRepository)
    /**
     * Also built anew on each call, with its own GuestUserMigrationInteractor, so the splash
     * screen and each sign-in screen get presenters they do not share.
     */
    fun authenticationPresenter() = AuthenticationPresenter(configurationRepository, appNavigator, homeNavigator,
        GuestUserMigrationInteractor(userManagerRepository, calnovoAnalyticsRepository), userManagerRepository,
        coroutineDispatchers)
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
        // Reading readerInitializationRepository here is what first builds it, together with the
        // sharing and reader configuration objects behind it.
        readerInitializationRepository.initializeReader()
        // CalnovoPro.sdk() is looked up each time the callback runs, and only the finished issue's
        // id is archived, as a one-element list.
        readerInitializationRepository.setThankYouCallbackAction { issue ->
            CalnovoPro.sdk().library.archive(listOf(issue.issueId))
        }
    }

    fun inject(target: Any) {
        // when takes the first branch whose type matches, so a class that subclasses another
        // listed type must be placed above that type to get its own branch.
        when (target) {
            is SplashActivity -> {
                // The splash presenter gets newsstandsInteractor, so this read first builds the
                // backend client, the newsstands service and the stored-newsstand repository if
                // nothing has built them yet.
                target.presenter = SplashPresenter(target, newsstandsInteractor, appNavigator,
                    coroutineDispatchers, authenticationPresenter())
                target.dialogNavigator = dialogNavigator
            }
            is SearchFragment -> target.injectedPresenter = SearchPresenter(target)
            is CategoriesFragment ->
                target.injectedPresenter = CategoriesPresenter(target, searchService, coroutineDispatchers)
            is SearchResultsFragment ->
                target.injectedPresenter = SearchResultsPresenter(target, searchService, coroutineDispatchers)
            is LibraryFragment -> {
                // The library screen gets only navigators, not a presenter.
                target.homeNavigator = homeNavigator
                target.appNavigator = appNavigator
            }
            is SyncLibraryActivity -> target.presenter = SyncLibraryPresenter(target, settingsInteractor,
                homeNavigator, zendeskNavigator, coroutineDispatchers)
            is TocListActivity -> target.presenter =
                TocListPresenter(target, magazineProfileInteractor, calnovoAnalyticsRepository, coroutineDispatchers)
            is MagazineProfileActivity -> target.presenter = MagazineProfilePresenter(target,
                magazineProfileInteractor, newsstandsService, calnovoSdkRepository, appNavigator,
                resourcesRepository, coroutineDispatchers)
            is AycrStartReadingActivity -> target.magazineProfileInteractor = magazineProfileInteractor
            is SignInFragment -> target.injectedPresenter = SignInPresenter(target,
                SignInInteractor(gigyaService, userManagerRepository, authenticationConfigurationInteractor()),
                authenticationConfigurationInteractor(), authenticationPresenter(), coroutineDispatchers)
            is ForgotPasswordFragment -> target.injectedPresenter = ForgotPasswordPresenterImpl(target,
                ForgotPasswordInteractor(gigyaService, authenticationConfigurationInteractor()), coroutineDispatchers)
            is SignUpFragment -> target.injectedPresenter = SignUpPresenter(target,
                SignUpInteractor(gigyaService, userManagerRepository, newsstandsDatabaseRepository,
                    authenticationConfigurationInteractor()),
                authenticationTrackerInteractor, authenticationConfigurationInteractor(), resourcesRepository,
                webViewNavigator, coroutineDispatchers)
            is BaseFragment -> target.presenter = settingsPresenter(target)
            is ThirdPartyLibrariesActivity ->
                target.presenter = ThirdPartyLibrariesPresenter(target, resourcesRepository, coroutineDispatchers)
            else -> error("Nothing to inject into $target")
        }
    }
}

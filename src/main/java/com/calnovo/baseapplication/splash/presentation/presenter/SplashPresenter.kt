/*
 * Takes the splash screen from start-up data to the next screen. getInitialData runs the load and
 * version check through runTask, and its result picks one of the two dialogs or continueToApp.
 * continueToApp either opens Home at once or lets the view look for a pending deep link, which
 * later comes in through openDeepLink. Every way out of the splash ends with view.finishActivity,
 * except navigateToPlayStore, which leaves the activity open.
 */
package com.calnovo.baseapplication.splash.presentation.presenter

import android.net.Uri
import com.calnovo.baseapplication.base.presentation.navigation.AppNavigator
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor
import com.calnovo.baseapplication.splash.presentation.activity.SplashView
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationPresenterContract
import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import javax.inject.Inject

class SplashPresenter @Inject constructor(
    private val view: SplashView,
    private val newsstandsInteractor: NewsstandsInteractor,
    private val appNavigator: AppNavigator,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val authenticationPresenter: AuthenticationPresenterContract
) : BasePresenter() {

    /**
     * Loads the newsstand and checks this version of the app. An unsupported version stops at the
     * invalid-version dialog, and a backend that can't be reached at the retry dialog.
     */
    fun getInitialData() {
        // The Boolean in the block is the version check. Any failure of the load goes to onError,
        // so a version that can't be checked gets the retry dialog, not the invalid-version one.
        runTask(
            { newsstandsInteractor.loadInitialData() },
            onSuccess = { supported ->
                if (supported) continueToApp() else view.showInvalidVersionDialog()
            },
            onError = { view.showRetryDialog() },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * An app opened from a push notification goes straight to Home; otherwise a pending deep link
     * is opened first.
     */
    private fun continueToApp() {
        if (view.isOpenedFromPushNotification()) {
            openApp(null)
        } else {
            // openApp(null) is handed to the view as the lambda to call, and it opens Home with no
            // link.
            view.checkPendingBranchIoDeepLinks { openApp(null) }
        }
    }

    /** A link whose path is /signin goes where signing in is done; any other is handed to Home. */
    fun openDeepLink(deepLinkUrl: String) {
        // Only the path is compared, so a query after /signin still counts as sign-in, while
        // /signin/ or /SignIn does not. A URI with no path gives null and goes to Home.
        val deepLink = Uri.parse(deepLinkUrl)
        if (deepLink.path == SIGN_IN_PATH) {
            // The splash is finished right after, so this link never reaches Home.
            authenticationPresenter.goToFhLoginActivity(DEEP_LINK_SOURCE_SCREEN)
            view.finishActivity()
        } else {
            openApp(deepLink)
        }
    }

    fun navigateToPlayStore() {
        appNavigator.navigateToPlayStore()
    }

    fun clickOnCancel() {
        view.finishActivity()
    }

    private fun openApp(deepLink: Uri?) {
        appNavigator.navigateToApp(deepLink)
        view.finishActivity()
    }

    private companion object {
        const val SIGN_IN_PATH = "/signin"
        const val DEEP_LINK_SOURCE_SCREEN = "deeplink"
    }
}

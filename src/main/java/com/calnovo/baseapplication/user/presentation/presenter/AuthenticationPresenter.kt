/*
 * Routes a login request to one of three destinations and starts the guest-user entitlement
 * migration. goToFhLoginActivity picks its branch from the logged-in state and the configured
 * fhLoginUrl, and calls navigateToApp first in every branch. mergeGuestUser passes the migration
 * check to runTask from BasePresenter, running on the injected dispatchers.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import android.util.Log

import javax.inject.Inject

import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.base.presentation.navigation.AppNavigator
import com.calnovo.baseapplication.home.presentation.navigation.HomeNavigator
import com.calnovo.baseapplication.user.domain.guestuser.GuestUserMigrationInteractor
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationPresenterContract
import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import com.calnovo.core.domain.repository.ConfigurationRepository
import com.calnovo.core.domain.repository.UserManagerRepository
import com.calnovo.core.presentation.presenter.BasePresenter

private val TAG = AuthenticationPresenter::class.java.simpleName

class AuthenticationPresenter @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val navigator: AppNavigator,
    private val homeNavigator: HomeNavigator,
    private val guestUserMigrationInteractor: GuestUserMigrationInteractor,
    private val userManagerRepository: UserManagerRepository,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), AuthenticationPresenterContract {

    override fun goToFhLoginActivity(sourceScreen: String) {
        // A logged-in user skips authentication and lands on the Library tab, and the configured
        // URL is not consulted in this case.
        if (userManagerRepository.isUserLogged()) {
            navigator.navigateToApp()
            homeNavigator.navigateToTab(HomeNavigator.Tab.Library())
        } else if (configurationRepository.fhLoginUrl.isNotEmpty()) {
            val fhLoginUrl = configurationRepository.fhLoginUrl
            navigator.navigateToApp()
            navigator.navigateToFhAuthentication(
                R.string.authentication_sign_in_tab,
                fhLoginUrl,
                sourceScreen
            )
        } else {
            navigator.navigateToApp()
            homeNavigator.navigateToTab(HomeNavigator.Tab.Home())
            Log.e(TAG, "fhLoginUrl not found")
        }
    }

    override fun mergeGuestUser(sourceScreen: String) {
        // No onSuccess or onError is passed, so this presenter does not use the result of the
        // migration check.
        runTask(
            {
                guestUserMigrationInteractor.shouldMergeGuestUserEntitlements(
                    sourceScreen
                )
            },
            dispatchers = coroutineDispatchers
        )
    }
}

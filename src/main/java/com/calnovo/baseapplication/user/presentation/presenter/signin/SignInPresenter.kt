package com.calnovo.baseapplication.user.presentation.presenter.signin

import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.baseapplication.user.domain.AuthenticationConfigurationInteractor
import com.calnovo.baseapplication.user.domain.signin.SignInInteractor
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationPresenterContract
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInView
import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.services.model.exception.GigyaException
import ed.AuthViewTypes
import javax.inject.Inject

/**
 * Runs the sign-in form. signInProcess validates the input, shows loading and hands
 * SignInInteractor.signIn to runTask, then maps the outcome to one of the view's callbacks. The
 * other methods configure the form from AuthenticationConfigurationInteractor: the replacement
 * texts, whether the Zenith sign-up is shown, and the AuthViewTypes of the other sign-in options.
 * mergeGuestUser is only forwarded to AuthenticationPresenterContract.
 */
class SignInPresenter @Inject constructor(
    private val view: SignInView,
    private val signInInteractor: SignInInteractor,
    private val authenticationConfigurationInteractor: AuthenticationConfigurationInteractor,
    private val authenticationPresenter: AuthenticationPresenterContract,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter() {

    /**
     * A malformed email, then an empty password, stop here with the field's error and send
     * nothing; otherwise the service's answer goes to the view.
     */
    fun signInProcess(email: String, password: String) {
        // The checks run in this order, so with both fields wrong only the email error shows. The
        // return compiles because the view's methods return Unit, as this function does.
        if (!signInInteractor.validateEmail(email)) return view.incorrectEmail()
        if (!signInInteractor.validatePassword(password)) return view.emptyPassword()
        view.showLoading()
        // hideLoading runs first on both paths. GigyaException goes to onAuthenticationFailed with
        // its internal code, ApiError and NetworkError get their own callbacks, and any other
        // exception becomes onUnexpectedError. A null code or message is passed on as an empty
        // string.
        runTask(
            { signInInteractor.signIn(email, password) },
            onSuccess = {
                view.hideLoading()
                view.onAuthenticationSuccess()
                view.onSuccess()
            },
            onError = { error ->
                view.hideLoading()
                when (error) {
                    is GigyaException -> view.onAuthenticationFailed(error.internalCode, error.localizedMessage ?: "")
                    is CalnovoErrorType.ApiError -> view.onError(error.code() ?: "", error.message() ?: "")
                    is CalnovoErrorType.NetworkError -> view.onNetworkError()
                    else -> view.onUnexpectedError()
                }
            },
            dispatchers = coroutineDispatchers
        )
    }

    fun getTextsToOverride(): Map<AuthTextKey, Int> = signInInteractor.overrideTexts()

    fun checkIsAllowedZenithSignUp() {
        if (authenticationConfigurationInteractor.isZenithSignUpAllowed()) view.showZenithSignUp() else view.hideZenithSignUp()
    }

    /**
     * A one-item list holding only SIGN_UP, in the same Int form that getAuthViewTypeOptions
     * returns.
     */
    fun getSignUpOption(): List<Int> = listOf(AuthViewTypes.SIGN_UP)

    fun getAuthViewTypeOptions(): List<Int> = authenticationConfigurationInteractor.getAuthViewTypes()

    fun toViewType(authOption: String): Int = AuthViewTypes.toAuthViewType(authOption)

    fun mergeGuestUser(sourceScreen: String) = authenticationPresenter.mergeGuestUser(sourceScreen)
}

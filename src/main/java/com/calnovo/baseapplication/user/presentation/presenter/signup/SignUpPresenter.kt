/*
 * Runs a sign-up screen. It checks the entered fields locally, then runs the sign-up through the
 * interactor inside a task, and reports loading, success, tracking and errors back to the view
 * contract. signUpProcess checks the fields in a fixed order and stops at the first one that
 * fails, so each attempt sends the view at most one validation callback. No sign-up request is
 * started unless every check passes. Failures from the task are sorted by exception type into
 * authentication-failed, network or unexpected callbacks. Other methods pick legal and opt-in
 * texts from the configuration, open legal pages through the web view navigator, and record
 * analytics for two of those links.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signup

import android.util.Log
import android.util.SparseArray
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.user.domain.AuthenticationConfigurationInteractor
import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.baseapplication.user.domain.signup.SignUpInteractor
import com.calnovo.baseapplication.user.presentation.view.fragment.SignUpContract
import com.calnovo.baseapplication.webview.navigator.WebViewNavigator
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.services.model.exception.GigyaException
import ed.AuthViewTypes
import com.calnovo.core.domain.repository.ResourcesRepository
import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import wc.AuthenticationTrackerInteractor
import java.io.IOException
import javax.inject.Inject
import com.calnovo.sdk.R as SdkR

/**
 * Used only as the log tag when reading an API error's details throws an IOException.
 */
private val TAG = SignUpPresenter::class.java.simpleName

class SignUpPresenter @Inject constructor(
    private var signUpContract: SignUpContract,
    private val signUpInteractor: SignUpInteractor,
    private val authenticationTrackerInteractor: AuthenticationTrackerInteractor,
    private val authenticationConfigurationInteractor: AuthenticationConfigurationInteractor,
    private val resourcesRepository: ResourcesRepository,
    private val webViewNavigator: WebViewNavigator,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter() {

    /**
     * Resolved on the first password check in validateFields and then reused for every later
     * attempt, so the resource lookup runs at most once per presenter.
     */
    private val passwordValidationRule by lazy {
        resourcesRepository.resolve(signUpInteractor.passwordValidationRule())
    }

    fun signUpProcess(
        email: String,
        password: String,
        passwordConfirmation: String,
        optOutMarketing: Boolean,
        accountId: String?,
        firstName: String?,
        lastName: String?
    ) {
        // validateFields already notifies the view of the failing field, so a false result simply
        // ends the call without showing progress.
        if (validateFields(
            email = email,
            password = password,
            passwordConfirmation = passwordConfirmation,
            firstName = firstName,
            lastName = lastName
        )) {
            // Progress is shown before the task starts, and both onSuccess and onError hide it
            // again.
            showProgress()
            // In onSuccess, the sign-up is tracked with the view's source screen before onSuccess
            // is delivered, and loading is hidden last. In onError, loading is hidden first and
            // then the error is routed by its type.
            runTask(
                executable = {
                    signUpInteractor.doSignUp(
                        email,
                        password,
                        optOutMarketing,
                        accountId = accountId,
                        firstName = firstName,
                        lastName = lastName
                    )
                },
                onSuccess = {
                    authenticationTrackerInteractor.trackSignUpAction(signUpContract.getSourceScreen())
                    handleSuccess()
                    hideProgress()
                },
                onError = {
                    hideProgress()
                    when (it) {
                        is CalnovoException -> handleCalnovoException(it)
                        is GigyaException -> handleGigyaException(it)
                        else -> notifyUnexpectedError()
                    }
                },
                dispatchers = coroutineDispatchers
            )
        }
    }

    private fun handleGigyaException(exception: GigyaException) {
        // Only a Gigya error whose code is ERROR_CODE_BAD_REQUEST and whose item is
        // ERROR_ITEM_EMAIL reaches the view with its message. Any other Gigya error is reported as
        // unexpected; progress has already been hidden in onError.
        if (exception.errorCode == ERROR_CODE_BAD_REQUEST &&
            exception.errorItem == ERROR_ITEM_EMAIL) {
            // A null localizedMessage becomes an empty string, so the view never receives null for
            // the message.
            notifyAuthenticationFailedError(exception.internalCode, exception.localizedMessage ?: "")
        } else {
            notifyUnexpectedError()
        }
    }

    private fun handleSuccess() {
        signUpContract.onSuccess()
    }

    /**
     * An ApiError passes its code and message to the view, with null values replaced by empty
     * strings. A NetworkError gets its own callback, and every other CalnovoException counts as
     * unexpected.
     */
    private fun handleCalnovoException(exception: CalnovoException) {
        when (exception) {
            is CalnovoErrorType.ApiError -> {
                // Reading the code or message can throw IOException. In that case the error is
                // logged and reported as unexpected instead of as an authentication failure.
                try {
                    notifyAuthenticationFailedError(exception.code() ?: "", exception.message() ?: "")
                } catch (e: IOException) {
                    Log.e(TAG, "onError: ${e.message}", e)
                    notifyUnexpectedError()
                }
            }
            is CalnovoErrorType.NetworkError -> notifyNetworkError()
            else -> notifyUnexpectedError()
        }
    }

    /**
     * If the consent lookup fails, checkConsent(true) is sent, so a failed lookup treats explicit
     * consent as required.
     */
    fun checkCurrentNewsstandRequiresExplicitConsent() {
        showProgress()
        runTask(
            executable = {
                signUpInteractor.currentNewsstandRequiresExplicitConsent()
            },
            onSuccess = { newsstandRequiresExplicitConsent ->
                hideProgress()
                signUpContract.checkConsent(newsstandRequiresExplicitConsent)
            },
            onError = {
                hideProgress()
                signUpContract.checkConsent(true)
            },
            dispatchers = coroutineDispatchers
        )
    }

    fun checkExistsPublisherName() {
        if (authenticationConfigurationInteractor.existsPublisherName()) {
            // Example: if both custom URLs are present, the combined terms-and-privacy text is
            // used. If only the privacy URL is present, the privacy text is used. If only the
            // terms URL is present, or neither, the terms text is used.
            val textId = when {
                authenticationConfigurationInteractor.hasCustomPrivacyPolicyUrl() &&
                    authenticationConfigurationInteractor.hasCustomTermsOfServiceUrl() ->
                    R.string.sign_up_terms_and_conditions_privacy_policy_publisher
                authenticationConfigurationInteractor.hasCustomPrivacyPolicyUrl() ->
                    R.string.sign_up_privacy_policy_publisher
                else ->
                    R.string.sign_up_terms_and_conditions_publisher
            }

            // Override texts from the interactor take precedence over the computed legal id and
            // the default publisher opt-in id.
            signUpContract.showPublisherLegalInformation(
                signUpInteractor.overrideLegalText() ?: textId,
                signUpInteractor.overrideOptInText() ?: R.string.sign_up_opt_in_publisher)
        } else {
            // Without a publisher name, the custom URLs are not consulted, and only the defaults
            // or the interactor overrides apply.
            signUpContract.showLegalInformation(
                signUpInteractor.overrideLegalText() ?: R.string.sign_up_terms_and_conditions_and_cookies,
                signUpInteractor.overrideOptInText() ?: R.string.sign_up_opt_in
            )
        }
    }

    fun getPublisherName() = authenticationConfigurationInteractor.getPublisherName()

    /**
     * Internal visibility lets other code in the module report an unexpected error to the view.
     */
    internal fun notifyUnexpectedError() {
        signUpContract.onUnexpectedError()
    }

    private fun notifyNetworkError() {
        signUpContract.onNetworkError()
    }

    private fun notifyAuthenticationFailedError(code: String, message: String) {
        signUpContract.onAuthenticationFailed(code, message)
    }

    private fun showProgress() {
        signUpContract.showLoading()
    }

    internal fun hideProgress() {
        signUpContract.hideLoading()
    }

    /**
     * The checks run in this order: email, first name, last name, password format, then password
     * match. For example, a valid email, a null first name and a password that breaks the rule
     * produce only incorrectPasswordFormat, and the two passwords are never compared.
     */
    private fun validateFields(
        email: String,
        password: String,
        passwordConfirmation: String,
        firstName: String?,
        lastName: String?
    ): Boolean {
        if (!signUpInteractor.validateEmail(email)) {
            notifyIncorrectEmail()
            return false
        }

        // A null name skips its check entirely, while a non-null name must pass the interactor's
        // validation.
        if (firstName != null && !signUpInteractor.validateFirstName(firstName)) {
            notifyEmptyFirstName()
            return false
        }
        if (lastName != null && !signUpInteractor.validateLastName(lastName)) {
            notifyEmptyLastName()
            return false
        }

        if (!signUpInteractor.validatePassword(password, passwordValidationRule)) {
            notifyIncorrectPasswordFormat()
            return false
        } else if (!signUpInteractor.matchPasswords(password, passwordConfirmation)) {
            notifyPasswordMismatch()
            return false
        }
        return true
    }

    private fun notifyIncorrectEmail() {
        signUpContract.incorrectEmail()
    }

    private fun notifyEmptyFirstName() {
        signUpContract.firstNameEmpty()
    }

    private fun notifyEmptyLastName() {
        signUpContract.lastNameEmpty()
    }

    private fun notifyPasswordMismatch() {
        signUpContract.passwordsMismatch()
    }

    private fun notifyIncorrectPasswordFormat() {
        signUpContract.incorrectPasswordFormat()
    }

    /**
     * Navigation happens first and the click is tracked afterwards. All three legal-page openers
     * pass the same legal_notices_item resource id.
     */
    fun openSignUpPrivacyPolicy(sourceScreen: String) {
        webViewNavigator.navigateToPrivacyPolicy(R.string.legal_notices_item)
        trackOpenPrivacyPolicyEvent(sourceScreen)
    }

    /**
     * Opens the same terms page as openSignUpTermsOfService but records no analytics event.
     */
    fun openSignUpPublisherTermsAndConditions() {
        webViewNavigator.navigateToTermsOfService(R.string.legal_notices_item)
    }

    fun openSignUpTermsOfService(sourceScreen: String) {
        webViewNavigator.navigateToTermsOfService(R.string.legal_notices_item)
        trackOpenTermsOfServiceEvent(sourceScreen)
    }

    fun openSignUpCookies() {
        webViewNavigator.navigateToCookiesPolicy()
    }

    /**
     * The extra values are keyed by the resource id of the source-screen parameter name and hold
     * the caller's screen name.
     */
    private fun trackOpenPrivacyPolicyEvent(sourceScreen: String) {
        val extraValues = SparseArray<String>()
        extraValues.put(SdkR.string.an_param_source_screen, sourceScreen)
        authenticationTrackerInteractor.trackClickOnConditionsLink(R.string.an_click_privacy_policy, extraValues)
    }

    private fun trackOpenTermsOfServiceEvent(sourceScreen: String) {
        val extraValues = SparseArray<String>()
        extraValues.put(SdkR.string.an_param_source_screen, sourceScreen)
        authenticationTrackerInteractor.trackClickOnConditionsLink(R.string.an_click_terms_and_conditions,
            extraValues)
    }

    /**
     * An empty option list hides the extra sign-up section. Otherwise the whole list is handed to
     * the view.
     */
    fun getSignUpExtraOptions() {
        val authOptions = signUpInteractor.getProperAuthOptions()
        if (authOptions.isNotEmpty()) {
            signUpContract.addExtraSignUpOptions(authOptions)
        } else {
            signUpContract.hideExtraSignUpOptions()
        }
    }

    /**
     * Maps an auth option string to a view type through AuthViewTypes, for use by the view's
     * option list.
     */
    fun toViewType(authOption: String): Int = AuthViewTypes.toAuthViewType(authOption)

    /**
     * Passes through the interactor's map from text keys to resource ids, so the view can replace
     * its default texts.
     */
    fun getTextsToOverride(): Map<AuthTextKey, Int> = signUpInteractor.overrideTexts()

    /**
     * The Gigya errorCode and errorItem values that together mean a rejected email. This is the
     * only Gigya error whose message reaches the view.
     */
    companion object {
        const val ERROR_CODE_BAD_REQUEST = 400009
        const val ERROR_ITEM_EMAIL = 400003
    }
}

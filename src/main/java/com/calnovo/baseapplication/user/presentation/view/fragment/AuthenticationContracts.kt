/*
 * The view and presenter contracts of the sign-in, password reset and sign-up screens; the
 * presenters report validation results, errors and success back through these view calls.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.baseapplication.user.presentation.view.custom.LoadingView

/**
 * sourceScreen names the screen that sign-in was opened from.
 */
interface SignInView : LoadingView {
    val sourceScreen: String
    fun showZenithSignUp()
    fun hideZenithSignUp()
    fun onAuthenticationSuccess()
    fun onSuccess()
    fun emptyPassword()
    fun incorrectEmail()
    fun onUnexpectedError()
    fun onNetworkError()
    /**
     * Failures from the server arrive as an error code and a message, and fragments turn them into
     * text with ErrorMapper.
     */
    fun onAuthenticationFailed(internalError: String, message: String)
    fun onError(error: String, errorDescription: String)
}

interface ForgotPasswordView : LoadingView {
    fun onSuccess()
    fun incorrectEmail()
    fun onUnexpectedError()
    fun onNetworkError()
    fun onAuthenticationFailed(errorCode: String, errorMessage: String)
}

interface ForgotPasswordPresenter {
    /**
     * Maps text slots to string ids, for overrideTexts to apply to the views that getTextViewRefs
     * lists.
     */
    fun getTextsToOverride(): Map<AuthTextKey, Int>
    /**
     * Returns a string resource id, not the text itself.
     */
    fun forgotPasswordSuccessMessage(): Int
    fun onLoadingCancelled()
    fun forgotPasswordProcess(email: String)
}

interface SignUpContract : LoadingView {
    fun getSourceScreen(): String
    fun onSuccess()
    /**
     * When explicit consent is required, the sign-up button stays disabled until the consent box
     * is checked.
     */
    fun checkConsent(newsstandRequiresExplicitConsent: Boolean)
    /**
     * The two legal calls are alternatives, and the last one called sets the links and texts.
     */
    fun showPublisherLegalInformation(legalTextId: Int, optInTextId: Int)
    fun showLegalInformation(legalTextId: Int, optInTextId: Int)
    fun addExtraSignUpOptions(authOptions: List<Int>)
    fun hideExtraSignUpOptions()
    fun incorrectEmail()
    fun firstNameEmpty()
    fun lastNameEmpty()
    fun incorrectPasswordFormat()
    fun passwordsMismatch()
    fun onUnexpectedError()
    fun onNetworkError()
    fun onAuthenticationFailed(code: String, message: String)
}

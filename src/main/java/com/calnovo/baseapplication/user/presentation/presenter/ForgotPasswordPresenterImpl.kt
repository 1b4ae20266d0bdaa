/*
 * Drives the forgot-password form: it validates the email, asks ForgotPasswordInteractor to send
 * the reset, and turns the outcome into calls on ForgotPasswordView. forgotPasswordProcess shows
 * the loading state only after validation passes, then runs the request through BasePresenter's
 * runTask. Both the success and error callbacks hide the loading state. Errors are sorted by type
 * into the authentication-failed, network or unexpected callbacks. The override texts and the
 * success message also come from the interactor.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import android.util.Log

import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.baseapplication.user.domain.forgotpassword.ForgotPasswordInteractor
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordPresenter
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordView
import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.services.model.exception.GigyaException

import java.io.IOException

import javax.inject.Inject

import com.audiencemedia.app2372.R

private val TAG = ForgotPasswordPresenterImpl::class.java.simpleName

class ForgotPasswordPresenterImpl @Inject constructor(
    private val viewContract: ForgotPasswordView,
    private val forgotPasswordInteractor: ForgotPasswordInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), ForgotPasswordPresenter {

    private fun showProgress() {
        viewContract.showLoading()
    }

    private fun hideProgress() {
        viewContract.hideLoading()
    }

    private fun handleSuccess() {
        viewContract.onSuccess()
    }

    /**
     * Null error code or message from an API error becomes an empty string before reaching the
     * view. Network errors get their own callback, and any other CalnovoException is reported as
     * unexpected.
     */
    private fun handleCalnovoException(e: CalnovoException) {
        // An IOException thrown while reporting the API error is logged and downgraded to the
        // unexpected-error callback, so the view still receives an error notification.
        if (e is CalnovoErrorType.ApiError) {
            try {
                notifyAuthenticationFailedError(e.errorCode ?: "", e.errorMessage ?: "")
            } catch (ex: IOException) {
                Log.e(TAG, "onError: " + ex.message, ex)
                notifyUnexpectedError()
            }
        } else if (e is CalnovoErrorType.NetworkError) {
            notifyNetworkError()
        } else {
            notifyUnexpectedError()
        }
    }

    private fun notifyUnexpectedError() {
        viewContract.onUnexpectedError()
    }

    private fun notifyAuthenticationFailedError(errorCode: String, errorMessage: String) {
        viewContract.onAuthenticationFailed(errorCode, errorMessage)
    }

    private fun notifyNetworkError() {
        viewContract.onNetworkError()
    }

    private fun notifyIncorrectEmail() {
        viewContract.incorrectEmail()
    }

    override fun getTextsToOverride(): Map<AuthTextKey, Int> = forgotPasswordInteractor.overrideTexts()

    /**
     * Uses the interactor's message resource when it supplies one, and a null result falls back to
     * the default password_reset_message string.
     */
    override fun forgotPasswordSuccessMessage(): Int =
        forgotPasswordInteractor.overridePasswordSuccessMessage()
            ?: R.string.password_reset_message

    override fun onLoadingCancelled() {
        hideProgress()
        // Hides the loading state before calling the base presenter's onDestroy, so the view is
        // not left showing progress after the user cancels.
        onDestroy()
    }

    override fun forgotPasswordProcess(email: String) {
        // An invalid email stops here: the view is told through incorrectEmail, no progress is
        // shown and no request is sent.
        if (validateFields(email)) {
            showProgress()
            // On success the view is notified before loading is hidden, while on error loading is
            // hidden first. A GigyaException reports its internalCode, and a null localized
            // message becomes an empty string. Any error that is neither a CalnovoException nor a
            // GigyaException goes to the unexpected-error callback.
            runTask(
                { forgotPasswordInteractor.forgotPassword(email) },
                onSuccess = {
                    handleSuccess()
                    hideProgress()
                },
                onError = { error ->
                    hideProgress()
                    when (error) {
                        is CalnovoException -> handleCalnovoException(error)
                        is GigyaException -> notifyAuthenticationFailedError(
                            error.internalCode,
                            error.localizedMessage ?: ""
                        )
                        else -> {
                            notifyUnexpectedError()
                        }
                    }
                },
                dispatchers = coroutineDispatchers
            )
        }
    }

    /**
     * Returns false after notifying the view, so callers need not report the invalid email
     * themselves.
     */
    private fun validateFields(email: String): Boolean =
        if (!forgotPasswordInteractor.validateEmail(email)) {
            notifyIncorrectEmail()
            false
        } else {
            true
        }
}

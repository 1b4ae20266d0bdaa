/*
 * A screen that requests a password-reset email and reports the outcome. The send button clears
 * the old error, hides the keyboard and passes the trimmed email to the presenter. The presenter
 * answers through the ForgotPasswordView calls. On success a snackbar shows and the host returns
 * to sign-in with that email. Errors and retries go to the host through
 * onAuthenticationFragmentInteraction, and nothing happens if it is null.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bb.FragmentForgotPasswordBinding
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.base.presentation.view.fragment.BaseBindingFragment
import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.baseapplication.user.presentation.presenter.ForgotPasswordPresenterImpl
import va.ErrorMapper
import va.closeKeyBoard
import wd.UiUtils
import javax.inject.Inject

/** Asks for the link that resets the password of an email; back on sign-in once it is sent. */
class ForgotPasswordFragment : BaseBindingFragment<FragmentForgotPasswordBinding>(), ForgotPasswordView {

    /**
     * getPresenter reads this field, so it must be injected before the presenter is first used.
     * Reading a lateinit that was never set throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var injectedPresenter: ForgotPasswordPresenterImpl

    override fun getPresenter(): ForgotPasswordPresenterImpl = injectedPresenter

    override fun attachBinding(
        bindingData: MutableList<FragmentForgotPasswordBinding>,
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        // The binding is added to the list it is given rather than returned.
        bindingData.add(FragmentForgotPasswordBinding.inflate(inflater, container, attachToRoot))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Presenter text overrides are applied to the view before any listener is set.
        overrideTexts(view, presenter.getTextsToOverride())
        withBinding {
            backButton.setOnClickListener {
                // The presenter is told loading was cancelled before the host returns to sign-in
                // with no email.
                presenter.onLoadingCancelled()
                onAuthenticationFragmentInteraction?.goToSignInFragment()
            }
            sendButton.setOnClickListener {
                // Clearing the old error means only a fresh incorrectEmail shows one. Surrounding
                // spaces are removed from the email before it is sent.
                emailTip.error = null
                activity?.closeKeyBoard(it)
                presenter.forgotPasswordProcess(emailField.text.toString().trim())
            }
        }
    }

    override fun getTextViewRefs() = mapOf(
        AuthTextKey.Title to R.id.forgot_password_title,
        AuthTextKey.Description to R.id.forgot_password_description,
        AuthTextKey.Button to R.id.send_button,
        AuthTextKey.EmailTip to R.id.email_tip
    )

    override fun onSuccess() {
        // The snackbar needs an activity. Without one the message is skipped, but the return to
        // sign-in still happens.
        activity?.let { UiUtils.showSnackbar(it, getString(presenter.forgotPasswordSuccessMessage()))?.show() }
        // The field is trimmed again here, so the sign-in screen gets the same email that was
        // sent.
        onAuthenticationFragmentInteraction?.goToSignInFragment(binding.emailField.text.toString().trim())
    }

    override fun incorrectEmail() {
        binding.emailTip.error = getString(R.string.authentication_email_incorrect)
    }

    override fun onUnexpectedError() {
        // Retrying clicks send again, so the error is cleared and the field is read as it is now,
        // not as it was when the request failed.
        onAuthenticationFragmentInteraction?.unexpectedError { binding.sendButton.performClick() }
    }

    override fun onNetworkError() {
        onAuthenticationFragmentInteraction?.networkError { binding.sendButton.performClick() }
    }

    override fun onAuthenticationFailed(errorCode: String, errorMessage: String) {
        // ErrorMapper builds the shown text from the code and message; with no activity the host
        // gets null.
        onAuthenticationFragmentInteraction?.authenticationError(
            activity?.let { ErrorMapper.getErrorFromResource(it, errorCode, errorMessage) })
    }

    override fun showLoading() {
        activity?.let { UiUtils.showLoading(it) }
    }

    override fun showLoading(show: Boolean) = if (show) showLoading() else hideLoading()

    override fun hideLoading() {
        activity?.let { UiUtils.hideLoading(it) }
    }
}

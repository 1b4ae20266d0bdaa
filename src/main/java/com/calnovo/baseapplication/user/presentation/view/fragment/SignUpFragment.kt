/*
 * The account creation form. When the view is created, the presenter is asked for the publisher
 * name, the extra sign-up options and the consent rule, and it answers through the SignUpContract
 * calls that set up legal texts, links, option buttons and the consent box. A tap on sign-up
 * clears the field errors and sends every field to the presenter, which reports each invalid field
 * through its own method. Results, errors and retries go to the host through
 * onAuthenticationFragmentInteraction, and nothing is sent when it is null.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import bb.FragmentSignUpBinding
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.base.presentation.view.fragment.BaseBindingFragment
import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.baseapplication.user.presentation.presenter.signup.SignUpPresenter
import com.calnovo.baseapplication.user.presentation.view.custom.AuthOptionsListener
import dd.AuthOptionsAdapter
import va.ErrorMapper
import va.closeKeyBoard
import wd.UiUtils
import wd.hide
import wd.show
import javax.inject.Inject

/** The form that creates an account, with the legal texts of the publisher's settings. */
class SignUpFragment : BaseBindingFragment<FragmentSignUpBinding>(), SignUpContract, AuthOptionsListener {

    /**
     * getPresenter reads this field, so it must be injected before the presenter is used, or
     * reading it throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var injectedPresenter: SignUpPresenter

    override fun getPresenter(): SignUpPresenter = injectedPresenter

    /**
     * Reads the arguments under SIGN_UP_SOURCE_SCREEN and returns empty when there are no
     * arguments or no such key.
     */
    override fun getSourceScreen(): String = arguments?.getString(SIGN_UP_SOURCE_SCREEN).orEmpty()

    override fun attachBinding(
        bindingData: MutableList<FragmentSignUpBinding>,
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        bindingData.add(FragmentSignUpBinding.inflate(inflater, container, attachToRoot))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Presenter text overrides are applied to the view before the listeners are set.
        overrideTexts(view, presenter.getTextsToOverride())
        withBinding {
            backButton.setOnClickListener { onAuthenticationFragmentInteraction?.goToSignInFragment() }
            signUpButton.setOnClickListener { signUp() }
            // The button follows the box only while the box is toggled; checkConsent sets the
            // first state.
            consentCheckbox.setOnCheckedChangeListener { _, checked -> signUpButton.isEnabled = checked }
        }
        // These three requests are made on every view creation, after the listeners are in place.
        presenter.checkExistsPublisherName()
        presenter.getSignUpExtraOptions()
        presenter.checkCurrentNewsstandRequiresExplicitConsent()
    }

    override fun getTextViewRefs() = mapOf(
        AuthTextKey.Title to R.id.sign_up_title,
        AuthTextKey.Button to R.id.sign_up_button,
        AuthTextKey.EmailTip to R.id.email_tip,
        AuthTextKey.PasswordTip to R.id.password_tip
    )

    private fun signUp() = withBinding {
        // Clearing all five errors first means only the checks that fail on this attempt are
        // shown.
        listOf(emailTip, firstNameTip, lastNameTip, passwordTip, passwordConfirmationTip).forEach { it.error = null }
        activity?.closeKeyBoard(signUpButton)
        // Only the email is trimmed; passwords and names are sent as typed. accountId is always
        // null from this form. Retries call signUp again, so the fields are read anew.
        presenter.signUpProcess(
            email = emailField.text.toString().trim(),
            password = passwordField.text.toString(),
            passwordConfirmation = passwordConfirmationField.text.toString(),
            optOutMarketing = optOutCheckbox.isChecked,
            accountId = null,
            firstName = firstNameField.text.toString(),
            lastName = lastNameField.text.toString()
        )
    }

    override fun checkConsent(newsstandRequiresExplicitConsent: Boolean) = withBinding {
        if (newsstandRequiresExplicitConsent) consentCheckbox.show() else consentCheckbox.hide()
        // With consent required and the box unchecked, the box is shown and the button disabled.
        // With consent not required, the box is hidden and the button enabled whatever the box
        // holds.
        signUpButton.isEnabled = !newsstandRequiresExplicitConsent || consentCheckbox.isChecked
    }

    override fun showPublisherLegalInformation(legalTextId: Int, optInTextId: Int) = withBinding {
        // In the publisher variant both ids are format strings that take the publisher name. Only
        // the terms link differs from the default variant, and the cookies link is hidden without
        // a listener.
        legalText.text = getString(legalTextId, presenter.getPublisherName())
        optOutCheckbox.text = getString(optInTextId, presenter.getPublisherName())
        termsLink.setOnClickListener { presenter.openSignUpPublisherTermsAndConditions() }
        privacyLink.setOnClickListener { presenter.openSignUpPrivacyPolicy(getSourceScreen()) }
        cookiesLink.hide()
    }

    override fun showLegalInformation(legalTextId: Int, optInTextId: Int) = withBinding {
        // In the default variant these are plain string ids. Calling this replaces the link
        // listeners set by the publisher variant and shows the cookies link again.
        legalText.setText(legalTextId)
        optOutCheckbox.setText(optInTextId)
        termsLink.setOnClickListener { presenter.openSignUpTermsOfService(getSourceScreen()) }
        privacyLink.setOnClickListener { presenter.openSignUpPrivacyPolicy(getSourceScreen()) }
        cookiesLink.setOnClickListener { presenter.openSignUpCookies() }
        cookiesLink.show()
    }

    override fun addExtraSignUpOptions(authOptions: List<Int>) = withBinding {
        // A new adapter is built on each call. This fragment is its AuthOptionsListener, so button
        // errors reach onAuthenticationError.
        signUpExtraAuthOptionsRv.adapter = AuthOptionsAdapter(requireContext(), authOptions, this@SignUpFragment,
            getSourceScreen())
        signUpExtraAuthOptionsRv.layoutManager = LinearLayoutManager(activity)
        signUpExtraAuthOptionsRv.show()
    }

    override fun hideExtraSignUpOptions() = withBinding { signUpExtraAuthOptionsRv.hide() }

    override fun incorrectEmail() {
        binding.emailTip.error = getString(R.string.authentication_email_incorrect)
    }

    override fun firstNameEmpty() {
        binding.firstNameTip.error = getString(R.string.sign_up_first_name_empty)
    }

    override fun lastNameEmpty() {
        binding.lastNameTip.error = getString(R.string.sign_up_last_name_empty)
    }

    override fun incorrectPasswordFormat() {
        binding.passwordTip.error = getString(R.string.sign_up_password_format)
    }

    override fun passwordsMismatch() {
        binding.passwordConfirmationTip.error = getString(R.string.sign_up_passwords_mismatch)
    }

    override fun onSuccess() {
        onAuthenticationFragmentInteraction?.authenticationSuccess()
    }

    override fun onUnexpectedError() {
        onAuthenticationFragmentInteraction?.unexpectedError { signUp() }
    }

    override fun onNetworkError() {
        onAuthenticationFragmentInteraction?.networkError { signUp() }
    }

    override fun onAuthenticationFailed(code: String, message: String) {
        onAuthenticationFragmentInteraction?.authenticationError(
            activity?.let { ErrorMapper.getErrorFromResource(it, code, message) })
    }

    override fun onAuthenticationError(errorMessage: String) {
        // Unlike onAuthenticationFailed, a message from an option button is passed on as it is,
        // without ErrorMapper.
        onAuthenticationFragmentInteraction?.authenticationError(errorMessage)
    }

    override fun showLoading() {
        activity?.let { UiUtils.showLoading(it) }
    }

    override fun showLoading(show: Boolean) = if (show) showLoading() else hideLoading()

    override fun hideLoading() {
        activity?.let { UiUtils.hideLoading(it) }
    }

    companion object {
        /**
         * The argument key that whoever creates this fragment sets for getSourceScreen.
         */
        const val SIGN_UP_SOURCE_SCREEN = "SIGN_UP_SOURCE_SCREEN"
    }
}

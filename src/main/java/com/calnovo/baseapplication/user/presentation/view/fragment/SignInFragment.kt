package com.calnovo.baseapplication.user.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import bb.SignInFormBinding
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.baseapplication.user.presentation.presenter.signin.SignInPresenter
import com.calnovo.baseapplication.user.presentation.view.custom.AuthOptionsListener
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import dd.AuthOptionsAdapter
import ea.AnalyticsTracker
import va.closeKeyBoard
import va.getErrorFromResource
import wd.hide
import wd.hideFullScreenProgress
import wd.show
import wd.showFullScreenProgress
import javax.inject.Inject

class SignInFragment : BaseBindingFragment<SignInFormBinding>(), SignInView, View.OnClickListener,
    AuthOptionsListener {

    @Inject
    lateinit var injectedPresenter: SignInPresenter

    private var authOptionsAdapter: AuthOptionsAdapter? = null

    /**
     * Keys map to the views whose text overrideTexts may replace; a key missing here gets no
     * override.
     */
    private val textViewRefs = mapOf(
        AuthTextKey.Title to R.id.sign_in_title,
        AuthTextKey.Description to R.id.sign_in_description,
        AuthTextKey.Button to R.id.sign_in_button,
        AuthTextKey.EmailTip to R.id.email_tip,
        AuthTextKey.PasswordTip to R.id.password_tip,
        AuthTextKey.ForgotButton to R.id.forgot_button
    )

    /**
     * Stays empty when the arguments carry no source screen.
     */
    override var sourceScreen: String = ""
        private set

    override fun attachBinding(binding: MutableList<SignInFormBinding>, inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) {
        val signInBinding = SignInFormBinding.inflate(inflater, container, attachToRoot)
        binding.add(signInBinding)

        // The screen is tracked each time the view is inflated, including after recreation.
        trackScreen()
    }

    fun trackScreen(vararg params: String) {
        AnalyticsTracker.trackScreen(getString(R.string.an_authentication), getString(R.string.an_sign_in))
    }

    override fun showZenithSignUp() {
        withBinding {
            with(fragmentSigninFormExtraAuthOptionsRv) {
                adapter = AuthOptionsAdapter(context, presenter.getSignUpOption(), this@SignInFragment, sourceScreen).also {
                    authOptionsAdapter = it
                }
                layoutManager = LinearLayoutManager(activity)
            }
            fragmentSigninFormExtraAuthOptionsRv.show()
        }
    }

    override fun hideZenithSignUp() {
        binding.fragmentSigninFormExtraAuthOptionsRv.hide()
    }

    override fun onSuccess() {
        onAuthenticationFragmentInteraction?.authenticationSuccess()
    }

    override fun emptyPassword() {
        binding.passwordTip.error =
            getString(R.string.authentication_password_rules_mismatch)
    }

    override fun incorrectEmail() {
        binding.emailTip.error = getString(R.string.authentication_email_incorrect)
    }

    override fun showLoading() {
        (activity as? AppCompatActivity)?.showFullScreenProgress()
    }

    override fun showLoading(flag: Boolean) {
        (activity as? AppCompatActivity)?.showFullScreenProgress()
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.hideFullScreenProgress()
    }

    override fun onUnexpectedError() {
        // The retry reruns the whole submit, re-reading whatever the fields hold at that moment
        // rather than the values that failed.
        onAuthenticationFragmentInteraction?.unexpectedError { signInProcess() }
    }

    override fun onNetworkError() {
        onAuthenticationFragmentInteraction?.networkError { signInProcess() }
    }

    override fun onAuthenticationFailed(internalError: String, message: String) {
        // With no activity attached, the interaction receives a null error.
        onAuthenticationFragmentInteraction?.let { interaction ->
            interaction.authenticationError(activity?.getErrorFromResource(internalError, message))
        }
    }

    override fun getPresenter(): SignInPresenter = injectedPresenter

    override fun onClick(view: View) {
        // The keyboard is closed for every click, even on ids not handled below.
        activity?.closeKeyBoard(view)

        when (view.id) {
            R.id.close_button -> closeAuthenticationScreen()
            R.id.forgot_button -> navigateToForgotPassword()
            R.id.sign_in_button -> signInProcess()
        }
    }

    private fun clearInputFieldsError() {
        binding.emailTip.error = null
        binding.passwordTip.error = null
    }

    private fun signInProcess() {
        // Old errors are cleared first so only the presenter's verdict on this attempt is shown.
        clearInputFieldsError()

        AnalyticsTracker.trackAction(getString(R.string.an_click_sign_in))

        presenter.signInProcess(binding.emailField.text.toString(),
            binding.passwordField.text.toString())
        activity?.closeKeyBoard(binding.signInButton)
    }

    private fun navigateToForgotPassword() {
        onAuthenticationFragmentInteraction?.goToForgotPasswordFragment()
    }

    private fun closeAuthenticationScreen() {
        onAuthenticationFragmentInteraction?.closeAuthenticationScreen()
    }

    private fun setViewsListeners() {
        withBinding {
            closeButton.setOnClickListener(this@SignInFragment)
            forgotButton.setOnClickListener(this@SignInFragment)
            signInButton.setOnClickListener(this@SignInFragment)
            // The keyboard's done action submits the form.
            passwordField.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == IME_ACTION_DONE) {
                    // Going through performClick sends the submit through onClick, so the keyboard
                    // is closed just as for a tap on the button.
                    signInButton.performClick()
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // of the done action still runs after the click.
                false
            }
        }
    }

    private fun navigateToSignUpForm() {
        HashMap<String, String>().let {
            it[getString(R.string.zsdk_an_param_sourcescreen)] = sourceScreen
            AnalyticsTracker.trackEvent(getString(R.string.an_click_sign_up), it)
        }

        onAuthenticationFragmentInteraction?.goToSignUpFormFragment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The binding may already be gone when state is saved; then the password is stored as
        // hidden.
        outState.putBoolean(KEY_PASSWORD_VISIBILITY,
            unsafeBinding?.passwordField?.mShowPassword ?: false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewsListeners()
        // The visibility is restored only when a value was saved, otherwise the field keeps its
        // own default.
        if (savedInstanceState != null &&
            savedInstanceState.containsKey(KEY_PASSWORD_VISIBILITY)) {
            binding.passwordField.mShowPassword = savedInstanceState.getBoolean(KEY_PASSWORD_VISIBILITY)
        }
        arguments?.let { args ->
            if (args.containsKey(SIGN_IN_SOURCESCREEN)) {
                sourceScreen = args.getString(SIGN_IN_SOURCESCREEN)!!
            }
            if (args.containsKey(EMAIL_SIGN_IN)) {
                binding.emailField.setText(args.getString(EMAIL_SIGN_IN))
            }
        }

        // On tablets the close button is hidden.
        if (UIUtilsSDK.isTablet(context)) {
            binding.closeButton.hide()
        }
        setTexts()
        // This runs after sourceScreen is read from the arguments, so an adapter built in
        // showZenithSignUp gets the caller's screen rather than the empty default.
        presenter.checkIsAllowedZenithSignUp()
    }

    // Localization.
    private fun setTexts() {
        view?.let { overrideTexts(it, presenter.getTextsToOverride()) }
    }

    override fun getTextViewRefs(): Map<AuthTextKey, Int> = textViewRefs

    companion object {
        const val EMAIL_SIGN_IN = "email_sign_in"
        const val SIGN_IN_SOURCESCREEN = "SIGN_IN_SOURCESCREEN"
        private const val KEY_PASSWORD_VISIBILITY = "KEY_PASSWORD_VISIBILITY"
    }
}

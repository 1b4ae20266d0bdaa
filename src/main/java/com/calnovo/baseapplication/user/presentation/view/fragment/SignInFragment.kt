/*
 * Drives a sign-in screen: it inflates the form binding, fills auth option lists from the
 * presenter, sends the typed email and password to the presenter, and shows the presenter's
 * callbacks as field errors, snackbars, loading overlays or host navigation. The source-screen
 * string is read during view creation, may be replaced in onViewCreated from the arguments, and
 * then travels into adapters, the guest-user merge and analytics. After the option rows are laid
 * out, a one-shot layout listener finds the Facebook row so that onActivityResult can forward OK
 * results to it. Password visibility is kept across recreation through the saved-instance bundle.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import androidx.recyclerview.widget.LinearLayoutManager
import bb.FragmentSigninBinding
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.base.presentation.view.fragment.BaseBindingFragment
import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.baseapplication.user.presentation.presenter.signin.SignInPresenter
import com.calnovo.baseapplication.user.presentation.view.custom.AuthOptionsListener
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButton
import com.calnovo.baseapplication.user.presentation.view.custom.LoadingView
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import dd.AuthOptionsAdapter
import ea.AnalyticsTracker
import gc.LoginDoneListener
import va.ErrorMapper
import va.closeKeyBoard
import wd.UiUtils
import wd.hide
import wd.show
import yd.AuthOptionDecoration
import javax.inject.Inject

class SignInFragment : BaseBindingFragment<FragmentSigninBinding>(), SignInView, View.OnClickListener,
    AuthOptionsListener, LoadingView {

    @Inject
    lateinit var injectedPresenter: SignInPresenter

    /**
     * Set only when the attaching context implements LoginDoneListener; otherwise it stays null
     * and onAuthenticationSuccess skips the notification.
     */
    private var loginDoneListener: LoginDoneListener? = null
    private var authOptionsAdapter: AuthOptionsAdapter? = null
    /**
     * Null until setupSpecificAuthButtons finds the Facebook row; while it is null, activity
     * results are not forwarded anywhere.
     */
    private var facebookAuthButton: FacebookAuthButton? = null

    /**
     * Pairs each overridable text key with the id of the view that shows it; getTextViewRefs hands
     * this map out for localization.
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
     * Written in onCreateView and possibly again in onViewCreated; readers outside this class
     * cannot change it.
     */
    override var sourceScreen: String = ""
        private set

    override fun attachBinding(bindingData: MutableList<FragmentSigninBinding>, inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) {
        // trackScreen runs here, so a screen view is reported each time a new view binding is
        // created.
        bindingData.add(FragmentSigninBinding.inflate(inflater, container, attachToRoot))

        trackScreen()
    }

    fun trackScreen(vararg params: String) {
        // Reports the authentication and sign-in screen names from string resources to the
        // analytics tracker.
        AnalyticsTracker.trackScreen(getString(R.string.an_authentication), getString(R.string.an_sign_in))
    }

    override fun showZenithSignUp() {
        // Each call builds a new adapter and layout manager from the presenter's sign-up option,
        // replacing any previous ones on this list.
        withBinding {
            with(fragmentSigninFormExtraAuthOptionsRv) {
                adapter = AuthOptionsAdapter(context, presenter.getSignUpOption(), this@SignInFragment, sourceScreen)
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

    override fun showLoading(show: Boolean) {
        activity?.let { activity ->
            UiUtils.showLoading(activity)
        }
    }

    override fun hideLoading() {
        activity?.let { activity -> UiUtils.hideLoading(activity) }
    }

    override fun showLoading() {
        activity?.let { activity ->
            UiUtils.showLoading(activity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results reach the Facebook button; cancelled or failed results are passed
        // only to super.
        if (Activity.RESULT_OK == resultCode) {
            // Facebook login request code
            if (requestCode == 64206) {
                facebookAuthButton?.onFacebookSignInResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // sourceScreen must be read before super.onCreateView, because configureView, run on the new
        // view, hands sourceScreen to the adapter. It falls back to an empty string when the argument is
        // absent.
        sourceScreen = arguments?.getString("sign_in_process_source_screen") ?: ""
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            arguments?.let {
                if (it.getBoolean("expand_height", false)) {
                    // With expand_height true in the arguments, the root view is stretched to fill
                    // its parent's height.
                    layoutParams = layoutParams.apply {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            }
            // Runs inside onCreateView, before onViewCreated, so the option adapters exist before
            // listeners and texts are set up.
            configureView(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoginDoneListener) {
            loginDoneListener = context
        }
    }

    override fun onAuthenticationSuccess() {
        // The listener is told first; after that the presenter merges the guest user, tagged with
        // the current sourceScreen.
        loginDoneListener?.onLoginDone()
        presenter.mergeGuestUser(sourceScreen)
    }

    override fun onUnexpectedError() {
        // The retry lambda reruns signInProcess, so it resubmits whatever the fields hold at retry
        // time.
        onAuthenticationFragmentInteraction?.unexpectedError { signInProcess() }
    }

    override fun onNetworkError() {
        onAuthenticationFragmentInteraction?.networkError { signInProcess() }
    }

    override fun onAuthenticationFailed(internalError: String, message: String) {
        onAuthenticationFragmentInteraction?.let { interaction ->
            interaction.authenticationError(activity?.let { ErrorMapper.getErrorFromResource(it, internalError, message) })
        }
    }

    /**
     * Handles authentication errors
     */
    override fun onAuthenticationError(errorMessage: String) {
        // The guard keeps getString from running on a detached fragment, where it would throw.
        if (isAdded) {
            activity?.let {
                UiUtils.showSnackbar(
                    activity = it,
                    message = errorMessage,
                    buttonText = getString(com.calnovo.baseapplication.common.R.string.retry)
                )?.show()
            }
        }
    }

    /**
     * Handles Backend errors
     */
    override fun onError(error: String, errorDescription: String) {
        context?.let {
            // When the mapper returns null, no snackbar is shown.
            ErrorMapper.getErrorFromResource(
                context = it,
                errorCode = error,
                fallbackErrorMessage = errorDescription
            )?.let { resolvedError ->
                activity?.let { activity ->
                    UiUtils.showSnackbar(
                        activity = activity,
                        message = resolvedError,
                        buttonText = getString(com.calnovo.baseapplication.common.R.string.retry)
                    )?.show()
                }
            }
        }
    }

    /**
     * Populates the view with available authentication options
     */
    private fun configureView(root: View) {
        withBinding {
            fragmentSigninAuthOptionsRv.let { authOptionsRv ->
                authOptionsAdapter = AuthOptionsAdapter(
                    context = authOptionsRv.context,
                    authOptions = presenter.getAuthViewTypeOptions(),
                    authButtonsListener = this@SignInFragment,
                    sourceScreen = sourceScreen
                )
                // A new decoration is added each time configureView runs on a freshly inflated
                // view.
                authOptionsRv.addItemDecoration(
                    AuthOptionDecoration(
                        context = authOptionsRv.context,
                        space = R.dimen.authentication_decoration_margin
                    )
                )
                authOptionsRv.adapter = authOptionsAdapter
                authOptionsRv.layoutManager = LinearLayoutManager(activity)
                // Once the options are laid out, look up the specific auth buttons
                authOptionsRv.viewTreeObserver?.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The listener removes itself first, so the button lookup runs once
                            // per view rather than on every layout pass.
                            authOptionsRv.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                            setupSpecificAuthButtons()
                        }
                    }
                )
            }
            signInSubtitle.setText(getString(R.string.start_reading_message))
        }
    }

    /**
     * Sets specific auth buttons.
     */
    internal fun setupSpecificAuthButtons() {
        // If the adapter is missing or has no Facebook entry, pos falls to -1 and
        // facebookAuthButton keeps its old value.
        val pos =
            authOptionsAdapter?.getButtonPositionByType(presenter.toViewType("facebook")) ?: -1

        if (pos != -1) {
            // Set Facebook button
            facebookAuthButton =
                binding.fragmentSigninAuthOptionsRv.layoutManager?.findViewByPosition(pos) as? FacebookAuthButton
        }
    }

    private fun setTitle() {
        arguments?.let {
            // The title is replaced only when the key is present; a present key with a null value
            // clears the text.
            if (it.containsKey("sign_in_title")) {
                binding.signInTitle.text = it.getString("sign_in_title")
            }
        }
    }

    override fun getPresenter(): SignInPresenter = injectedPresenter

    override fun onClick(view: View) {
        // The keyboard is closed before dispatch for every click, including ids that match no
        // branch.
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
        // Old errors are cleared first, so only errors from this attempt are shown.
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
                    signInButton.performClick()
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after the click.
                false
            }
        }
    }

    override fun onSignUpClick() = navigateToSignUpForm()

    private fun navigateToSignUpForm() {
        HashMap<String, String>().let {
            // The source screen is sent under a parameter name taken from a string resource.
            it[getString(R.string.zsdk_an_param_sourcescreen)] = sourceScreen
            AnalyticsTracker.trackEvent(getString(R.string.an_click_sign_up), it)
        }

        onAuthenticationFragmentInteraction?.goToSignUpFormFragment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // unsafeBinding may be null if the view is already gone; visibility then saves as false.
        outState.putBoolean(KEY_PASSWORD_VISIBILITY,
            unsafeBinding?.passwordField?.mShowPassword ?: false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle()
        setViewsListeners()
        // Visibility is restored only when the bundle actually holds the key, so a first launch
        // keeps the field's default.
        if (savedInstanceState != null &&
            savedInstanceState.containsKey(KEY_PASSWORD_VISIBILITY)) {
            binding.passwordField.mShowPassword = savedInstanceState.getBoolean(KEY_PASSWORD_VISIBILITY)
        }
        arguments?.let { args ->
            if (args.containsKey(SIGN_IN_SOURCESCREEN)) {
                // Adapters built in configureView keep the value read in onCreateView, while the
                // merge, sign-up analytics and any later sign-up list use this one. The !! throws
                // if the key maps to null.
                sourceScreen = args.getString(SIGN_IN_SOURCESCREEN)!!
            }
            if (args.containsKey(EMAIL_SIGN_IN)) {
                // A preset email from the arguments fills the email field; the password is never
                // prefilled.
                binding.emailField.setText(args.getString(EMAIL_SIGN_IN))
            }
        }

        if (UIUtilsSDK.isTablet(context)) {
            // On tablets the close button is hidden.
            binding.closeButton.hide()
        }
        // Server-provided texts are applied after setTitle, so an override for the title key
        // replaces the argument title.
        setTexts()
        presenter.checkIsAllowedZenithSignUp()
    }

    // Localization.
    private fun setTexts() {
        // Does nothing when the view is not available.
        view?.let { overrideTexts(it, presenter.getTextsToOverride()) }
    }

    override fun getTextViewRefs(): Map<AuthTextKey, Int> = textViewRefs

    companion object {
        const val EMAIL_SIGN_IN = "email_sign_in"
        /**
         * Read in onViewCreated; onCreateView reads the source screen under a different key.
         */
        const val SIGN_IN_SOURCESCREEN = "SIGN_IN_SOURCESCREEN"
        private const val KEY_PASSWORD_VISIBILITY = "KEY_PASSWORD_VISIBILITY"
    }
}

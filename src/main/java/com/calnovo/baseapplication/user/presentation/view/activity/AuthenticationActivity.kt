/*
 * Hosts the sign-in, sign-up and forgot-password fragments in one FrameLayout built in code, and
 * acts on their callbacks. showScreen replaces the container's fragment. For forgot password and
 * sign up it also adds the step to the back stack, so Back returns to sign-in. The title and
 * source screen come from the intent and reach the fragments as arguments. Errors show as
 * snackbars, and network and unexpected errors get a retry action.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import android.app.Activity
import android.app.Fragment
import android.app.FragmentManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.SignUpFragment
import gc.LoginDoneListener
import wd.UiUtils

/**
 * Signing in and up: shows the sign-in screen, moves to forgot password and sign up and back, and
 * ends with RESULT_OK once the user is signed in, or RESULT_CANCELED when closed.
 */
class AuthenticationActivity : AppCompatActivity(), AuthenticationFragmentInteraction, LoginDoneListener {

    private val source get() = intent.getStringExtra(EXTRA_SOURCE_SCREEN).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.authentication_container })
        // This runs only on a first start. After recreation, the fragment manager restores the
        // current fragment and the back stack itself.
        if (savedInstanceState == null) showScreen(signInFragment(null), false)
    }

    private fun signInFragment(email: String?) = SignInFragment().apply {
        arguments = Bundle().apply {
            intent.getStringExtra(EXTRA_TITLE)?.let { putString("sign_in_title", it) }
            putString("sign_in_process_source_screen", source)
            email?.let { putString(SignInFragment.EMAIL_SIGN_IN, it) }
        }
    }

    private fun showScreen(fragment: Fragment, addToBackStack: Boolean) {
        UiUtils.clearSnackbar(this)
        fragmentManager.beginTransaction().replace(R.id.authentication_container, fragment)
            .apply { if (addToBackStack) addToBackStack(null) }.commit()
    }

    override fun goToForgotPasswordFragment() = showScreen(ForgotPasswordFragment(), true)

    override fun goToSignUpFormFragment() = showScreen(SignUpFragment().apply {
        arguments = Bundle().apply { putString(SignUpFragment.SIGN_UP_SOURCE_SCREEN, source) }
    }, true)

    override fun goToSignInFragment(email: String?) {
        // With no email, only the last step is popped. With an email, the whole back stack is
        // cleared and a new sign-in screen is put in with the email filled in, and that screen is
        // not added to the back stack.
        if (email == null) {
            fragmentManager.popBackStack()
        } else {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            fragmentManager.beginTransaction().replace(R.id.authentication_container, signInFragment(email)).commit()
        }
    }

    override fun closeAuthenticationScreen() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /** The user is signed in: the caller gets RESULT_OK. */
    override fun onLoginDone() = setResult(Activity.RESULT_OK)

    /**
     * Unlike onLoginDone, which only sets the result, this also finishes, so the caller gets
     * RESULT_OK at once.
     */
    override fun authenticationSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * A null message shows nothing.
     */
    override fun authenticationError(message: String?) {
        message?.let { UiUtils.showSnackbar(this, it)?.show() }
    }

    override fun networkError(retry: () -> Unit) = showError(R.string.network_error, retry)

    override fun unexpectedError(retry: () -> Unit) = showError(R.string.unexpected_error, retry)

    /**
     * The retry lambda becomes the snackbar's action under the retry label. If showSnackbar
     * returns null, nothing is shown.
     */
    private fun showError(messageId: Int, retry: () -> Unit) {
        UiUtils.showSnackbar(this, getString(messageId), getString(R.string.retry), retry)?.show()
    }

    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_SOURCE_SCREEN = "EXTRA_SOURCE_SCREEN"

        fun getCallingIntent(context: Context, title: String, sourceScreen: String): Intent =
            Intent(context, AuthenticationActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_SOURCE_SCREEN, sourceScreen)
    }
}

/*
 * Two contracts for the authentication flow: one the activity's presenter offers, and one the
 * activity offers to the sign-in, sign-up and password fragments, which move between screens and
 * report results through the host rather than to each other.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

/** Sends a user who asks to sign in where that is done, and finishes a sign-in. */
interface AuthenticationPresenterContract {
    fun goToFhLoginActivity(sourceScreen: String)
    fun mergeGuestUser(sourceScreen: String)
}

/** The host of the authentication screens: moves between them and reports how they end. */
interface AuthenticationFragmentInteraction {
    fun goToForgotPasswordFragment()
    fun goToSignUpFormFragment()
    /** Back to sign-in; with an email, a new sign-in screen holding it. */
    fun goToSignInFragment(email: String? = null)
    fun closeAuthenticationScreen()
    fun authenticationSuccess()
    fun authenticationError(message: String?)
    /**
     * The host keeps retry and runs it to repeat the failed request; the fragments pass a click on
     * their own send or sign-up action.
     */
    fun networkError(retry: () -> Unit)
    fun unexpectedError(retry: () -> Unit)
}

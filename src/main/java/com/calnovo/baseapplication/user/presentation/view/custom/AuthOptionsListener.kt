/*
 * Callbacks from the sign-in option buttons to the screen that hosts them.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

/** The screen that shows the ways to sign in: told of the taps and errors of their buttons. */
interface AuthOptionsListener {
    /**
     * Does nothing by default, so only screens with a sign-up action override it.
     */
    fun onSignUpClick() = Unit
    fun onAuthenticationError(errorMessage: String)
}

/*
 * A button that starts a Facebook login when tapped and receives that login's result as the
 * LoginManager callback.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.content.Context
import android.content.Intent
import android.widget.Button
import com.audiencemedia.app2372.R
import com.facebook.login.LoginManager

/** Signs in with Facebook; its errors go to the listener. */
class FacebookAuthButton(context: Context, private val listener: AuthOptionsListener) : Button(context),
    LoginManager.Callback {

    init {
        setText(R.string.auth_facebook)
        // The button itself is the callback, so onError is where a failed login ends.
        setOnClickListener { LoginManager.logIn(this) }
    }

    /**
     * The host must pass its activity result here with the same three values, or LoginManager
     * never learns how the login ended.
     */
    fun onFacebookSignInResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LoginManager.onActivityResult(requestCode, resultCode, data, this)
    }

    override fun onError(message: String) = listener.onAuthenticationError(message)
}

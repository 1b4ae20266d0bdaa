/*
 * Gives the forgot-password screen its check, its request and its texts. The address is checked
 * with isValidEmail, forgotPassword hands it to GigyaService.resetPassword, and overrideTexts asks
 * AuthenticationConfigurationInteractor which of the screen's three texts the publisher filled in.
 */
package com.calnovo.baseapplication.user.domain.forgotpassword

import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.baseapplication.user.domain.AuthenticationConfigurationInteractor
import com.calnovo.baseapplication.user.domain.isValidEmail
import gigya.GigyaService

/** Asks the sign-in service to send an address the link that resets its password. */
class ForgotPasswordInteractor(
    private val gigyaService: GigyaService,
    private val authenticationConfigurationInteractor: AuthenticationConfigurationInteractor
) {
    fun validateEmail(email: String) = isValidEmail(email)

    /**
     * Unlike validateEmail, nothing is trimmed here: the string reaches resetPassword exactly as
     * it was given.
     */
    fun forgotPassword(email: String) = gigyaService.resetPassword(email)

    fun overrideTexts() = authenticationConfigurationInteractor.overrideTexts(
        AuthTextKey.Title to R.string.config_forgot_password_title_text,
        AuthTextKey.Description to R.string.config_forgot_password_description_text,
        AuthTextKey.Button to R.string.config_forgot_password_button_text
    )

    fun overridePasswordSuccessMessage() =
        authenticationConfigurationInteractor.overrideText(R.string.config_password_reset_message_text)
}

/*
 * Backs the sign-in form: the two validate methods gate the input, and signIn turns a GigyaService
 * login into a saved user.
 */
package com.calnovo.baseapplication.user.domain.signin

import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.baseapplication.user.domain.AuthenticationConfigurationInteractor
import com.calnovo.baseapplication.user.domain.isValidEmail
import com.calnovo.core.domain.repository.UserManagerRepository
import gigya.GigyaService

/** Signs in with an email and a password; the signed-in user is kept on the device. */
class SignInInteractor(
    private val gigyaService: GigyaService,
    private val userManagerRepository: UserManagerRepository,
    private val authenticationConfigurationInteractor: AuthenticationConfigurationInteractor
) {
    fun validateEmail(email: String) = isValidEmail(email)

    /**
     * Any non-empty password passes, even one made of spaces. The form checks only that a password
     * is there; the service decides whether it is right.
     */
    fun validatePassword(password: String) = password.isNotEmpty()

    fun signIn(email: String, password: String) {
        // login runs first, and the id it returns is saved with the trimmed email. If login
        // throws, saveUser is never called and nothing is stored.
        userManagerRepository.saveUser(gigyaService.login(email, password), email.trim())
    }

    fun overrideTexts() = authenticationConfigurationInteractor.overrideTexts(
        AuthTextKey.Title to R.string.config_sign_in_title_text,
        AuthTextKey.Description to R.string.config_sign_in_description_text,
        AuthTextKey.Button to R.string.config_sign_in_button_text
    )
}

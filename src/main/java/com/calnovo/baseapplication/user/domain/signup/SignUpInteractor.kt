/*
 * Backs the sign-up form. Each field has its own validate method, doSignUp registers the account
 * with GigyaService and saves the returned user id, and the remaining methods read the newsstand
 * and publisher settings the form depends on. The password rule comes back as a string resource
 * id, so the caller loads the string and builds the Regex that validatePassword takes.
 */
package com.calnovo.baseapplication.user.domain.signup

import be.NewsstandsDatabaseRepository
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.baseapplication.user.domain.AuthenticationConfigurationInteractor
import com.calnovo.baseapplication.user.domain.isValidEmail
import com.calnovo.core.domain.repository.UserManagerRepository
import gigya.GigyaService

/**
 * Creates an account with the sign-in service and signs it in, after the form's rules: a valid
 * email, names that aren't blank, a password that follows the publisher's rule and is repeated.
 */
class SignUpInteractor(
    private val gigyaService: GigyaService,
    private val userManagerRepository: UserManagerRepository,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val authenticationConfigurationInteractor: AuthenticationConfigurationInteractor
) {
    fun validateEmail(email: String) = isValidEmail(email)

    /**
     * isNotBlank rejects empty names and whitespace-only names alike.
     */
    fun validateFirstName(firstName: String) = firstName.isNotBlank()

    fun validateLastName(lastName: String) = lastName.isNotBlank()

    fun passwordValidationRule() = R.string.config_password_rule

    /**
     * matches needs the whole password to fit. With a rule of .{8,}, a 7-character password fails
     * and an 8-character one passes.
     */
    fun validatePassword(password: String, rule: Regex) = rule.matches(password)

    fun matchPasswords(password: String, passwordConfirmation: String) = password == passwordConfirmation

    fun doSignUp(
        email: String,
        password: String,
        optOutMarketing: Boolean,
        accountId: String?,
        firstName: String?,
        lastName: String?
    ) {
        val userId = gigyaService.register(email, password, firstName, lastName, accountId, optOutMarketing)
        // If register throws, nothing is saved. The id it returns is stored with the email
        // trimmed, while register itself received the email untrimmed.
        userManagerRepository.saveUser(userId, email.trim())
    }

    /** Whether the newsstand stored at start asks new users for their explicit consent. */
    fun currentNewsstandRequiresExplicitConsent() =
        newsstandsDatabaseRepository.getNewsstandInfo().requiresExplicitConsent

    fun getProperAuthOptions() = authenticationConfigurationInteractor.getAuthViewTypes()

    fun overrideTexts() = authenticationConfigurationInteractor.overrideTexts(
        AuthTextKey.Title to R.string.config_sign_up_title_text,
        AuthTextKey.Button to R.string.config_sign_up_button_text
    )

    fun overrideLegalText() = authenticationConfigurationInteractor.overrideText(R.string.config_sign_up_legal_text)

    fun overrideOptInText() = authenticationConfigurationInteractor.overrideText(R.string.config_sign_up_opt_in_text)
}

/*
 * Reads the publisher's sign-in setup from ConfigurationRepository and its replacement texts from
 * ResourcesRepository, for the sign-in, sign-up and forgot-password interactors. An empty string
 * always means not set, both for configured values and for text resources. overrideTexts keeps a
 * key only when its resource reads non-empty. For example, with Title filled and Button empty, the
 * map holds Title alone, and it is mapped to the resource id, not to the text.
 */
package com.calnovo.baseapplication.user.domain

import androidx.annotation.StringRes
import com.calnovo.core.domain.repository.ConfigurationRepository
import com.calnovo.core.domain.repository.ResourcesRepository
import ed.AuthViewTypes

/**
 * The publisher's settings for signing in and up: its name and own legal pages, the ways to sign
 * in, and the texts it puts in place of the app's.
 */
class AuthenticationConfigurationInteractor(
    private val configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourcesRepository
) {
    fun existsPublisherName() = getPublisherName().isNotEmpty()

    fun getPublisherName(): String = configurationRepository.publisherName()

    fun hasCustomTermsOfServiceUrl() = configurationRepository.customTermsOfServiceUrl().isNotEmpty()

    fun hasCustomPrivacyPolicyUrl() = configurationRepository.customPrivacyPolicyUrl().isNotEmpty()

    fun isZenithSignUpAllowed() = configurationRepository.isZenithSignUpEnabled()

    /** The configured ways to sign in as AuthViewTypes, leaving out the ones the app doesn't know. */
    fun getAuthViewTypes(): List<Int> = configurationRepository.getAuthOptions()
        .map { AuthViewTypes.toAuthViewType(it) }.filter { it != AuthViewTypes.UNKNOWN }

    /** The text resource, when the publisher filled it in. */
    fun overrideText(@StringRes textId: Int): Int? =
        textId.takeIf { resourcesRepository.getString(it).isNotEmpty() }

    /** The keys whose publisher's text is filled in, with that text. */
    fun overrideTexts(vararg texts: Pair<AuthTextKey, Int>): Map<AuthTextKey, Int> =
        texts.mapNotNull { (key, textId) -> overrideText(textId)?.let { key to it } }.toMap()
}

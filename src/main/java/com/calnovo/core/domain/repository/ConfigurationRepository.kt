/*
 * Reads each publisher setting from a boolean, string or string-array resource. flag and text look
 * the value up again on every call, so nothing is cached here. Every member is open, so a subclass
 * can return other values. WebViewNavigator treats an empty custom address as a reason to fall
 * back to the default one, and the sign-up and sign-in screens read the sign-up and auth-option
 * settings.
 */
package com.calnovo.core.domain.repository

import android.content.Context
import androidx.annotation.BoolRes
import androidx.annotation.StringRes
import com.audiencemedia.app2372.R

/**
 * The publisher's settings for this app, from the config resources.
 */
@Suppress("TooManyFunctions")
open class ConfigurationRepository(private val context: Context) {
    /**
     * Resources resolve against the context's current configuration, so a flag can differ between
     * resource qualifiers.
     */
    private fun flag(@BoolRes id: Int) = context.resources.getBoolean(id)
    private fun text(@StringRes id: Int) = context.getString(id)

    open fun isTextModeEnable() = flag(R.bool.config_text_mode_enabled)
    open fun isPdfModeEnabled() = flag(R.bool.config_pdf_mode_enabled)
    /** The reading modes the reader offers: "pdf" and "html". */
    open fun getReadingModes(): List<String> =
        context.resources.getStringArray(R.array.config_reading_modes).toList()
    /**
     * Read from a separate array; nothing here ties its entries to those of getReadingModes, so
     * matching names to modes by position relies on both arrays keeping the same order.
     */
    open fun getReadingModesNames(): List<String> =
        context.resources.getStringArray(R.array.config_reading_modes_names).toList()
    /**
     * This is the publisher's setting; the user's own choice is kept by UserManagerRepository,
     * where it defaults to false.
     */
    open fun isAutoDownloadEnabled() = flag(R.bool.config_auto_download_enabled)
    open fun hasMarketingEmailNotification() = flag(R.bool.config_marketing_email_notification)
    open fun hasDeliveryEmailNotification() = flag(R.bool.config_delivery_email_notification)

    open fun isShareEnabled() = flag(R.bool.config_share_enabled)
    open fun isShareStoryEnabled() = flag(R.bool.config_share_story_enabled)
    open fun isStoryLinkAvailable() = flag(R.bool.config_story_link_available)
    open fun getStoryLinkUrl() = text(R.string.config_story_link_url)
    open fun isStoryLinkOverridden() = flag(R.bool.config_story_link_overridden)

    open fun isStoreEnabled() = flag(R.bool.config_store_enabled)
    open fun isNewsstandDisabled() = flag(R.bool.config_newsstand_disabled)
    open fun isFavoritesEnabled() = flag(R.bool.config_favorites_enabled)
    open fun isExternalLinkAvailable() = flag(R.bool.config_external_link_available)
    open fun areRecommendationsEnabled() = flag(R.bool.config_recommendations_enabled)
    open fun isMeteredPaywallEnabled() = flag(R.bool.config_metered_paywall_enabled)
    /** "metered" or "aycr". */
    open fun getPaywallType() = text(R.string.config_paywall_type)

    open fun isIapBlocked() = flag(R.bool.config_iap_blocked)
    open fun isGooglePurchaseEnabled() = flag(R.bool.config_google_purchase_enabled)
    open fun isGoogleIapSupported() = flag(R.bool.config_google_iap_supported)
    open fun isAmazonIapSupported() = flag(R.bool.config_amazon_iap_supported)
    open fun isNookIapSupported() = flag(R.bool.config_nook_iap_supported)
    /**
     * Like the flags above, these are fixed by resources and cannot be changed at run time here.
     */
    open fun isGiapMigrationAvailable() = flag(R.bool.config_giap_migration_available)

    /** The publisher's own login page; empty when the publisher has none. */
    open val fhLoginUrl: String get() = text(R.string.config_fh_login_url)
    /** Empty when the app is not a publisher's own app. */
    open fun publisherName() = text(R.string.config_publisher_name)
    open fun termsOfServiceUrl() = text(R.string.config_terms_of_service_url)
    open fun privacyPolicyUrl() = text(R.string.config_privacy_policy_url)
    open fun cookiesPolicyUrl() = text(R.string.config_cookies_policy_url)
    /**
     * When empty, WebViewNavigator opens termsOfServiceUrl instead; customPrivacyPolicyUrl
     * likewise falls back to privacyPolicyUrl.
     */
    open fun customTermsOfServiceUrl() = text(R.string.config_custom_terms_of_service_url)
    open fun customPrivacyPolicyUrl() = text(R.string.config_custom_privacy_policy_url)
    open fun ccpaTitle() = text(R.string.config_ccpa_title)
    open fun ccpaUrl() = text(R.string.config_ccpa_url)
    open fun doNotSellTitle() = text(R.string.config_do_not_sell_title)
    open fun doNotSellMyDataUrl() = text(R.string.config_do_not_sell_url)
    /**
     * WebViewNavigator appends query parameters to this address with '?' or '&'.
     */
    open fun contactUsUrl() = text(R.string.config_contact_us_url)
    open fun contactUsEmail() = text(R.string.config_contact_us_email)

    /** Whether users may create an account in the app. */
    open fun isZenithSignUpEnabled() = flag(R.bool.config_zenith_sign_up_enabled)
    /** The other ways to sign in, such as "facebook". */
    open fun getAuthOptions(): List<String> =
        context.resources.getStringArray(R.array.config_auth_options).toList()
}

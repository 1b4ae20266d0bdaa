/*
 * Every page is opened by building a WebViewActivity intent with a title and an address, then
 * starting it through the base Navigator. Titles come from string resources, or from configuration
 * for CCPA and do-not-sell. Addresses are read from ConfigurationRepository on each call.
 */
package com.calnovo.baseapplication.webview.navigator

import android.app.Application
import androidx.annotation.StringRes
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.webview.presentation.WebViewActivity
import com.calnovo.core.domain.repository.ConfigurationRepository
import com.calnovo.core.presentation.navigation.Navigator

/**
 * Opens the legal and contact pages in the app's web screen. The publisher's own terms and
 * privacy pages, when configured, replace the default ones.
 */
class WebViewNavigator(
    application: Application,
    private val configurationRepository: ConfigurationRepository
) : Navigator(application) {

    fun navigateToUrl(title: String, url: String) {
        // start uses the activity in front, or the application as a new task when there is none.
        start(WebViewActivity.getCallingIntent(application, title, url))
    }

    fun navigateToTermsOfService(@StringRes titleId: Int) = navigateToUrl(application.getString(titleId),
        configurationRepository.customTermsOfServiceUrl().ifEmpty { configurationRepository.termsOfServiceUrl() })

    fun navigateToPrivacyPolicy(@StringRes titleId: Int) = navigateToUrl(application.getString(titleId),
        configurationRepository.customPrivacyPolicyUrl().ifEmpty { configurationRepository.privacyPolicyUrl() })

    fun navigateToCookiesPolicy() = navigateToUrl(application.getString(R.string.cookies_policy),
        configurationRepository.cookiesPolicyUrl())

    /**
     * Both the title and the address come from configuration, not from a string resource.
     */
    fun navigateToCCPA() = navigateToUrl(configurationRepository.ccpaTitle(), configurationRepository.ccpaUrl())

    fun navigateToDoNotSellMyData() = navigateToUrl(configurationRepository.doNotSellTitle(),
        configurationRepository.doNotSellMyDataUrl())

    /** The contact page, with the query parameters appended to its address. */
    fun navigateToContactUsUrl(queryParams: String) {
        val url = configurationRepository.contactUsUrl()
        // With params "a=1", an address without '?' becomes address + "?a=1", and one that already
        // holds '?' becomes address + "&a=1". Empty params leave the address unchanged.
        navigateToUrl(application.getString(R.string.profile_support_contactus),
            if (queryParams.isEmpty()) url else url + (if ('?' in url) "&" else "?") + queryParams)
    }
}

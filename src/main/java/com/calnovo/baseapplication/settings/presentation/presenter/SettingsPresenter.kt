/*
 * Supplies the about section of the settings list: getItems picks which action rows to show from
 * configuration URLs, and each row's action records an analytics click and then navigates to a web
 * page or the licenses screen. Row titles are resolved once, when the presenter is built. The
 * version row also counts clicks in clickOnVersion to switch test mode through the settings
 * interactor, and it reports the change through the view when that view is an AboutFragment.
 */
package com.calnovo.baseapplication.settings.presentation.presenter

import android.util.SparseArray

import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import com.calnovo.baseapplication.settings.presentation.AboutFragment
import com.calnovo.baseapplication.user.presentation.presenter.BaseSettingsPresenter
import com.calnovo.baseapplication.webview.navigator.WebViewNavigator

import javax.inject.Inject

import com.calnovo.core.domain.repository.ConfigurationRepository
import com.calnovo.core.domain.repository.ResourcesRepository
import com.calnovo.baseapplication.analytics.domain.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.base.presentation.navigation.AppNavigator
import wc.AuthenticationTrackerInteractor
import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import nc.SettingsNavigator

import com.calnovo.baseapplication.settings.presentation.SettingsActionItem
import com.calnovo.baseapplication.settings.presentation.SettingsItem
import com.calnovo.baseapplication.settings.presentation.SettingsView

class SettingsPresenter @Inject constructor(
    view: SettingsView,
    private val configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourcesRepository,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val settingsInteractor: SettingsInteractor,
    private val authenticationTrackerInteractor: AuthenticationTrackerInteractor,
    private val appNavigator: AppNavigator,
    private val webViewNavigator: WebViewNavigator,
    private val settingsNavigator: SettingsNavigator,
    private val coroutineDispatchers: CoroutineDispatchers
) : BaseSettingsPresenter(
    view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers
) {

    override val screenId = R.string.an_screen_about

    /**
     * Tracks the click with the settings screen as source before opening the terms page; terms
     * clicks go through the authentication tracker rather than the analytics repository.
     */
    private val termsAndConditions = SettingsActionItem(
        resourcesRepository.getString(R.string.profile_about_terms_of_service),
        action = {
            trackOpenTermsOfServiceEvent(
                resourcesRepository.getString(R.string.an_value_payment_info_source_screen_settings)
            )
            webViewNavigator.navigateToTermsOfService(R.string.profile_about_terms_of_service)
        },
    )

    private val privacyPolicy = SettingsActionItem(
        resourcesRepository.getString(R.string.profile_about_privacy_policy),
        action = {
            trackOpenPrivacyPolicyEvent(
                resourcesRepository.getString(R.string.an_value_payment_info_source_screen_settings)
            )
            webViewNavigator.navigateToPrivacyPolicy(R.string.profile_about_privacy_policy)
        },
    )

    private val thirdParty = SettingsActionItem(
        resourcesRepository.getString(R.string.profile_about_third_party_libraries),
        action = {
            trackOpenThirdPartiesLibrariesEvent()
            settingsNavigator.navigateToThirdPartyLibraries()
        },
    )

    /**
     * Titles of the CCPA and do-not-sell rows come from configuration, not string resources.
     */
    private val ccpa = SettingsActionItem(
        configurationRepository.ccpaTitle(),
        action = {
            calnovoAnalyticsRepository.trackClick(R.string.an_click_ccpa)
            webViewNavigator.navigateToCCPA()
        },
    )

    private val doNotSellMyData = SettingsActionItem(
        configurationRepository.doNotSellTitle(),
        action = {
            calnovoAnalyticsRepository.trackClick(R.string.an_click_do_not_sell_data)
            webViewNavigator.navigateToDoNotSellMyData()
        },
    )

    private val appVersion = SettingsActionItem(
        (view as? AboutFragment)?.getVersion() ?: "",
        summary = "${resourcesRepository.getString(R.string.powered_by_calnovo_pro)} v1.51.6",
        action = { // toggles test mode after repeated clicks on the version
            with(clickOnVersion) {
                // Counts clicks without acting until the tenth: clicks one to nine raise the count
                // from 0 to 9, and the tenth sees 9 + 1 == 10, flips test mode to the opposite of
                // its current state, toasts the result and resets to 0, so another ten clicks flip
                // it back.
                if (this + 1 == 10) {
                    if (settingsInteractor.isTestModeEnabled()) {
                        settingsInteractor.disableTestMode()
                        (view as? AboutFragment)?.showTestModeDisabled()
                    } else {
                        settingsInteractor.enableTestMode()
                        (view as? AboutFragment)?.showTestModeEnabled()
                    }
                    clickOnVersion = 0
                } else {
                    clickOnVersion++
                }
            }
        }
    )

    /**
     * Read only when the version action runs, after construction, so declaring it below appVersion
     * still finds it set to 0.
     */
    private var clickOnVersion = 0

    /**
     * Each visibility check treats an empty configured URL as absent.
     */
    private fun hasCCPA() = configurationRepository.ccpaUrl().isNotEmpty()

    private fun hasCustomPrivacyPolicyUrl() = configurationRepository.customPrivacyPolicyUrl().isNotEmpty()

    private fun hasCustomTermsOfServiceUrl() = configurationRepository.customTermsOfServiceUrl().isNotEmpty()

    private fun hasDoNotSellMyData() = configurationRepository.doNotSellMyDataUrl().isNotEmpty()

    private fun trackOpenPrivacyPolicyEvent(sourceScreen: String) {
        // The source screen is passed as a one-entry SparseArray keyed by the SDK's source-screen
        // parameter id.
        SparseArray<String>().apply {
            put(com.calnovo.sdk.R.string.an_param_source_screen, sourceScreen)
        }.let {
            calnovoAnalyticsRepository.trackClick(R.string.an_click_privacy_policy, it)
        }
    }

    private fun trackOpenTermsOfServiceEvent(sourceScreen: String) {
        SparseArray<String>().apply {
            put(com.calnovo.sdk.R.string.an_param_source_screen, sourceScreen)
        }.let {
            authenticationTrackerInteractor.trackClickOnConditionsLink(R.string.an_click_terms_and_conditions, it)
        }
    }

    private fun trackOpenThirdPartiesLibrariesEvent() {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_third_parties_licenses)
    }

    override suspend fun getItems(): List<SettingsItem> {
        return mutableListOf<SettingsItem>().apply {
            // Custom terms and privacy URLs act as a set: if either is configured, only the
            // configured ones appear, so a custom privacy URL alone shows privacy but hides terms.
            // With neither configured, both rows appear.
            if (hasCustomTermsOfServiceUrl() || hasCustomPrivacyPolicyUrl()) {
                if (hasCustomTermsOfServiceUrl()) add(termsAndConditions)
                if (hasCustomPrivacyPolicyUrl()) add(privacyPolicy)
            } else {
                add(termsAndConditions)
                add(privacyPolicy)
            }
            // Licenses always follow, then CCPA and do-not-sell appear only when their URLs are
            // set, and the version row is always last.
            add(thirdParty)
            if (hasCCPA()) add(ccpa)
            if (hasDoNotSellMyData()) add(doNotSellMyData)
            add(appVersion)
        }
    }

}

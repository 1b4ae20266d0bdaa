/*
 * Builds the list of entries for a support settings screen, where each entry pairs a title read
 * from resources with a click action. The entries are lazy, so they are built on the first
 * getItems call and then reused. The external link entry exists only when the configuration allows
 * it and is otherwise dropped from the list. The FAQ and contact-us actions first load device
 * metadata through loadDeviceMetadata and then hand it to a listener, which picks the Zendesk, web
 * view or email route.
 */
package com.calnovo.baseapplication.settings.presentation.presenter

import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import com.calnovo.baseapplication.user.presentation.presenter.BaseSettingsPresenter
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.ProfileScreen
import com.calnovo.baseapplication.webview.navigator.WebViewNavigator
import db.ExternalLinksNavigator
import fd.ZendeskNavigator
import com.calnovo.baseapplication.analytics.domain.CalnovoAnalyticsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.calnovo.core.domain.repository.ConfigurationRepository
import pc.DeviceMetadataMapper
import com.calnovo.core.domain.repository.ResourcesRepository
import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import com.calnovo.baseapplication.base.presentation.navigation.AppNavigator
import xd.DeviceMetadata
import com.calnovo.baseapplication.settings.presentation.SettingsItem
import com.calnovo.baseapplication.settings.presentation.SettingsActionItem
import zc.SupportView

class SupportPresenter
@Inject constructor(
    view: SupportView,
    private val configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourcesRepository,
    private val settingsInteractor: SettingsInteractor,
    private val zendeskNav: ZendeskNavigator,
    calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val deviceMetadataMapper: DeviceMetadataMapper,
    appNavigator: AppNavigator,
    private val webViewNavigator: WebViewNavigator,
    private val externalLinksNavigator: ExternalLinksNavigator,
    coroutineDispatchers: CoroutineDispatchers
) : BaseSettingsPresenter(view, appNavigator, configurationRepository, settingsInteractor, calnovoAnalyticsRepository, coroutineDispatchers) {

    // The title string is read twice: once for the label, and again on each click as the screen
    // title passed with ProfileScreen.HOW_TO_NAVIGATE.
    private val howToNavigateItem by lazy {
        SettingsActionItem(
            title = resourcesRepository.getString(R.string.profile_support_howtonavigate),
            action = {
                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_support_howtonavigate),
                    ProfileScreen.HOW_TO_NAVIGATE)
            }
        )
    }

    private val faqsItem by lazy {
        SettingsActionItem(
            title = resourcesRepository.getString(R.string.profile_support_faq),
            action = faqAction(
                coroutineDispatchers = coroutineDispatchers,
                view = view
            )
        )
    }

    // The configuration is checked only on first access, because lazy caches the result. A later
    // change to isExternalLinkAvailable does not add or remove the entry.
    private val externalLinkItem: SettingsItem? by lazy {
        if (configurationRepository.isExternalLinkAvailable()) SettingsActionItem(
            title = resourcesRepository.getString(R.string.external_url_title),
            action = externalLinkAction()
        ) else null
    }

    private val contactUsItem by lazy {
        SettingsActionItem(
            title = resourcesRepository.getString(R.string.profile_support_contactus),
            action = contactUsAction(
                coroutineDispatchers = coroutineDispatchers,
                view = view
            )
        )
    }

    // The order is fixed. listOfNotNull removes a null externalLinkItem, so the list holds 3 or 4
    // entries.
    override suspend fun getItems(): List<SettingsItem> = listOfNotNull(
        howToNavigateItem,
        faqsItem,
        externalLinkItem,
        contactUsItem
    )

    override val screenId: Int = R.string.an_screen_support

    // Returns a lambda instead of loading right away. Each click starts a new metadata load and a
    // fresh FaqListener.
    private fun faqAction(
        coroutineDispatchers: CoroutineDispatchers,
        view: SupportView
    ): () -> Unit = {
        loadDeviceMetadata(coroutineDispatchers, FaqListener(view))
    }

    private fun contactUsAction(
        coroutineDispatchers: CoroutineDispatchers,
        view: SupportView
    ): () -> Unit = {
        loadDeviceMetadata(coroutineDispatchers, ContactUsListener(view))
    }

    // The URL is read from resources at click time, not when the entry is built.
    private fun externalLinkAction(): () -> Unit = {
        externalLinksNavigator.navigateToExternalLink(resourcesRepository.getString(R.string.external_url))
    }

    // Fetches the device metadata off the main thread and hands it to the listener.
    private fun loadDeviceMetadata(
        coroutineDispatchers: CoroutineDispatchers,
        onLoaded: (DeviceMetadata) -> Unit
    ) {
        // getDeviceMetadata runs on the io dispatcher. The result comes back to the main
        // dispatcher, so onLoaded always runs on main. The presenter's job cancels it when the
        // screen is destroyed.
        CoroutineScope(coroutineDispatchers.main + job).launch {
            val deviceMetadata = withContext(coroutineDispatchers.io) { settingsInteractor.getDeviceMetadata() }
            onLoaded(deviceMetadata)
        }
    }

    // An inner class, so it can use the presenter's settingsInteractor and zendeskNav.
    // Connectivity is checked only after the metadata arrives, not when the entry is clicked.
    private inner class FaqListener(
        private val view: SupportView
    ) : (DeviceMetadata) -> Unit {

        override fun invoke(deviceMetadata: DeviceMetadata) {
            if (settingsInteractor.isConnectedToInternet()) {
                // Passes resource ids, not resolved values, including the id of the
                // show-contact-us flag that ContactUsListener reads itself.
                zendeskNav.navigateToHelp(
                    R.string.zendesk_label,
                    R.string.zendesk_url,
                    R.string.application_name,
                    R.string.zendesk_application_id,
                    R.string.zendesk_oauth_client_id,
                    R.array.zendesk_category_list,
                    R.bool.zendesk_show_contact_us,
                    deviceMetadata
                )
            } else {
                view.onNetworkError()
            }
        }
    }

    private inner class ContactUsListener(
        private val view: SupportView
    ) : (DeviceMetadata) -> Unit {

        /**
         * Picks one of three routes: Zendesk contact-us when the boolean resource is true,
         * otherwise the contact URL in a web view if the interactor has one, otherwise an email.
         * Only the Zendesk route checks connectivity.
         */
        override fun invoke(deviceMetadata: DeviceMetadata) {
            if (resourcesRepository.getBoolean(R.bool.zendesk_show_contact_us)) {
                if (settingsInteractor.isConnectedToInternet()) {
                    zendeskNav.navigateToContactUs(
                        R.string.zendesk_url,
                        R.string.application_name,
                        R.string.zendesk_application_id,
                        R.string.zendesk_oauth_client_id,
                        deviceMetadata
                    )
                } else {
                    view.onNetworkError()
                }
            } else {
                if (settingsInteractor.hasContactUsUrl()) {
                    // The click is tracked only on the web view route.
                    trackClick(R.string.an_click_contact_us)
                    // The same metadata is mapped to query parameters here and to email content in
                    // the last route.
                    webViewNavigator.navigateToContactUsUrl(deviceMetadataMapper.mapDeviceMetadataToQueryParams(deviceMetadata))
                } else {
                    externalLinksNavigator.navigateToContactUsEmail(deviceMetadataMapper.mapDeviceMetadataToEmailContent(deviceMetadata))
                }
            }
        }
    }
}

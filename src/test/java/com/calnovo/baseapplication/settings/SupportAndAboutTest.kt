/*
 * Exercises the Support and About lists of the profile settings under Robolectric. Each test opens
 * a screen with openScreen, clicks rows by their shown titles and reads what was started through
 * nextStartedActivity, which hands back one started intent per call. Network state is set on the
 * shadow connectivity manager. Replacement configuration or resources go into the app graph before
 * the screen is opened, so the screen reads them.
 */
package com.calnovo.baseapplication.settings

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.widget.TextView
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.settings.SettingsTesting.assertOpensSettings
import com.calnovo.baseapplication.settings.SettingsTesting.click
import com.calnovo.baseapplication.settings.SettingsTesting.events
import com.calnovo.baseapplication.settings.SettingsTesting.openScreen
import com.calnovo.baseapplication.settings.SettingsTesting.texts
import com.calnovo.baseapplication.settings.SettingsTesting.titles
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity
import com.calnovo.baseapplication.testing.AppTesting.app
import com.calnovo.baseapplication.testing.AppTesting.launch
import com.calnovo.baseapplication.testing.AppTesting.nextStartedActivity
import com.calnovo.baseapplication.testing.AppTesting.waitUntil
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.ProfileScreen
import com.calnovo.baseapplication.webview.presentation.WebViewActivity
import com.calnovo.core.domain.repository.ConfigurationRepository
import com.calnovo.core.domain.repository.ResourcesRepository
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SupportAndAboutTest {
    private fun s(id: Int) = app.getString(id)

    /**
     * Online installs a connected Wi-Fi network as the active one; offline clears the active
     * network, which the app reads as no connection.
     */
    private fun setOnline(online: Boolean) = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        .setActiveNetworkInfo(if (online) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null)

    /**
     * Passes once the error text shows anywhere in the activity's window; otherwise waitUntil
     * fails after its timeout.
     */
    private fun assertNetworkError(screen: Activity) = waitUntil {
        texts(screen).contains(s(R.string.network_error))
    }

    /**
     * Takes one started intent, requires it to target the web view and returns its URL extra; a
     * missing extra fails on the non-null assertion.
     */
    private fun openedUrl(): String = nextStartedActivity().let {
        assertEquals(WebViewActivity::class.java.name, it.component?.className)
        it.getStringExtra(WebViewActivity.EXTRA_URL)!!
    }

    @Test
    fun supportOpensHowToNavigateTheLinkAndTheHelpCentreWhichNeedsTheNetwork() {
        val screen = openScreen(ProfileScreen.SUPPORT)
        // The expected titles are built from the string resources in display order, so adding or
        // moving a row breaks this check.
        assertEquals(listOf(R.string.profile_support_howtonavigate, R.string.profile_support_faq,
            R.string.external_url_title, R.string.profile_support_contactus).map { s(it) }, titles(screen))
        click(screen, s(R.string.profile_support_howtonavigate))
        // Each click's intent is taken right after the click, so the next read sees only the start
        // caused by the next click.
        assertOpensSettings(nextStartedActivity(), ProfileScreen.HOW_TO_NAVIGATE)
        click(screen, s(R.string.external_url_title))
        // The external link row starts an intent whose data is the parsed string resource, rather
        // than opening the web view.
        assertEquals(Uri.parse(s(R.string.external_url)), nextStartedActivity().data)
        setOnline(true)
        click(screen, s(R.string.profile_support_faq))
        // Online, the help centre opens in the web view; offline, the same row shows the network
        // error in the window.
        assertTrue(openedUrl().startsWith("https://help.example.com/?app=Newsstand"))
        setOnline(false)
        click(screen, s(R.string.profile_support_faq))
        assertNetworkError(screen)
    }

    @Test
    fun contactUsWithZendeskOpensItsFormOnlineAndGivesTheNetworkErrorOffline() {
        // Answers true for the contact-us flag and defers every other boolean to the real
        // resources.
        val resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getBoolean(id: Int) = id == R.bool.zendesk_show_contact_us || super.getBoolean(id)
        }
        // The repository reads these resources through the wrapper, and it is replaced before the
        // screen opens so the Support screen sees the flag.
        app.graph.resourcesRepository = ResourcesRepository(object : ContextWrapper(app) {
            override fun getResources() = resources
        })
        val screen = openScreen(ProfileScreen.SUPPORT)
        setOnline(true)
        click(screen, s(R.string.profile_support_contactus))
        // With the flag on and the device online, the row opens the new-request form in the web
        // view.
        assertTrue(openedUrl().startsWith("https://help.example.com/requests/new?"))
        setOnline(false)
        click(screen, s(R.string.profile_support_contactus))
        assertNetworkError(screen)
    }

    @Test
    fun contactUsWithoutZendeskOrUrlWritesAnEmailWithTheDeviceMetadata() {
        // The default configuration sets neither the flag nor a contact URL, so the row falls back
        // to an email.
        click(openScreen(ProfileScreen.SUPPORT), s(R.string.profile_support_contactus))
        val email = nextStartedActivity()
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals(Uri.parse("mailto:help@example.com"), email.data)
        // The body starts with the device metadata, one key and value per line.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("app_name: Newsstand\napp_version: 1.0\n"))
    }

    @Test
    fun contactUsWithoutZendeskOpensTheContactPageWithTheDeviceMetadata() {
        app.graph.configurationRepository = object : ConfigurationRepository(app) {
            override fun contactUsUrl() = "https://www.example.com/contact"
        }
        click(openScreen(ProfileScreen.SUPPORT), s(R.string.profile_support_contactus))
        // The same metadata goes into the query string of the configured page, and a click event
        // with empty properties is logged.
        assertTrue(openedUrl().startsWith("https://www.example.com/contact?app_name=Newsstand&app_version=1.0&"))
        assertEquals("event click_contact_us {}", events().last())
    }

    @Test
    fun aboutShowsTheLegalPagesOfTheConfigurationAndTheVersion() {
        val screen = openScreen(ProfileScreen.ABOUT)
        assertEquals(listOf(s(R.string.profile_about_terms_of_service), s(R.string.profile_about_privacy_policy),
            s(R.string.profile_about_third_party_libraries), "Version 1.0 "), titles(screen))
        click(screen, s(R.string.profile_about_terms_of_service))
        assertEquals("https://www.example.com/terms", openedUrl())
        // The terms row logs its click with the settings screen as the source.
        assertEquals("event click_terms_and_conditions {source_screen=payment_info_source_screen_settings}", events().last())
        click(screen, s(R.string.profile_about_third_party_libraries))
        // The libraries row's intent is launched as a real screen so the list it shows can be
        // read.
        val libraries = launch(nextStartedActivity())
        assertEquals(ThirdPartyLibrariesActivity::class.java, libraries.javaClass)
        assertEquals(listOf("Kotlin Standard Library", "kotlinx.coroutines", "javax.inject", "AndroidX Annotation"),
            titles(libraries))

        // A replaced configuration affects only screens opened afterwards, which is why About is
        // opened again below.
        app.graph.configurationRepository = object : ConfigurationRepository(app) {
            override fun customPrivacyPolicyUrl() = "https://publisher.example.com/privacy"
            override fun ccpaUrl() = "https://publisher.example.com/ccpa"
            override fun doNotSellMyDataUrl() = "https://publisher.example.com/do-not-sell"
        }
        // With a custom privacy page and both consumer-privacy pages set, the terms row is no
        // longer listed, and two rows come before the version.
        assertEquals(listOf(s(R.string.profile_about_privacy_policy), s(R.string.profile_about_third_party_libraries),
            s(R.string.config_ccpa_title), s(R.string.config_do_not_sell_title), "Version 1.0 "),
            titles(openScreen(ProfileScreen.ABOUT)))
    }

    @Test
    fun tenTapsOnTheVersionToggleTestMode() {
        val screen = openScreen(ProfileScreen.ABOUT)
        // The version row is found by its own title, whatever the version text is.
        val version = titles(screen).last()
        // Nine taps leave test mode off. The tenth tap turns it on and shows a toast, and ten more
        // taps turn it off again, so the state flips at taps 10 and 20.
        repeat(9) { click(screen, version) }
        assertFalse(app.graph.settingsInteractor.isTestModeEnabled())
        click(screen, version)
        assertTrue(app.graph.settingsInteractor.isTestModeEnabled())
        assertEquals("Test Mode Enabled", ShadowToast.getTextOfLatestToast())
        repeat(10) { click(screen, version) }
        assertFalse(app.graph.settingsInteractor.isTestModeEnabled())
    }
}

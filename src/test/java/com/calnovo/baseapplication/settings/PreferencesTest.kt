/*
 * Checks the profile preference screens, each opened through SettingsTesting and read as titled
 * rows. The helpers find a row by its title and reach its switch or dropdown label; choose opens a
 * dropdown row's popup and picks an item, and signInRequest expects the sign-in screen to be
 * started for a result. Some tests swap the configuration repository on the app graph before
 * opening a screen, to change which rows appear. Saved values are compared with the repositories,
 * and analytics with the recorded events, each written as the event name followed by its
 * parameters.
 */
package com.calnovo.baseapplication.settings

import android.app.Activity
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.settings.SettingsTesting.assertOpensSettings
import com.calnovo.baseapplication.settings.SettingsTesting.click
import com.calnovo.baseapplication.settings.SettingsTesting.events
import com.calnovo.baseapplication.settings.SettingsTesting.openScreen
import com.calnovo.baseapplication.settings.SettingsTesting.row
import com.calnovo.baseapplication.settings.SettingsTesting.rows
import com.calnovo.baseapplication.settings.SettingsTesting.titles
import com.calnovo.baseapplication.testing.AppTesting.app
import com.calnovo.baseapplication.testing.AppTesting.nextStartedActivity
import com.calnovo.baseapplication.user.presentation.profile.view.activity.SyncLibraryActivity
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.PreferencesScreen
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.ProfileScreen
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity
import com.calnovo.core.domain.repository.ConfigurationRepository
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    /**
     * Resolves a string resource, so titles can be matched against the row text.
     */
    private fun s(id: Int) = app.getString(id)

    private fun signIn() = app.graph.userManagerRepository.saveUser("reader@example.com", "reader@example.com")

    private fun switchOf(screen: Activity, title: Int) = row(screen, s(title)).findViewById<CompoundButton>(R.id.switchBtn)

    private fun label(screen: Activity, title: Int) =
        row(screen, s(title)).findViewById<TextView>(R.id.dropdownLabel).text.toString()

    /** Opens the choice row's menu and picks the item. */
    private fun choose(screen: Activity, title: Int, itemId: Int): List<String> {
        click(screen, s(title))
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // Collects the titles the popup offered before the pick, so a test can check which choices
        // were available.
        val items = (0 until menu.size()).map { menu.getItem(it).title.toString() }
        // performIdentifierAction runs the item's handler as a tap on it would.
        menu.performIdentifierAction(itemId, 0)
        return items
    }

    /**
     * Takes the next activity this screen started for a result, asserts it is the sign-in screen
     * and returns its request code.
     */
    private fun signInRequest(screen: Activity) = shadowOf(screen).nextStartedActivityForResult.let {
        assertEquals(AuthenticationActivity::class.java.name, it.intent.component?.className)
        it.requestCode
    }

    @Test
    fun thePreferencesMenuOpensItsScreensAndNotificationsOnlyAfterSignIn() {
        val screen = openScreen(ProfileScreen.PREFERENCES)
        // Four entries while the configuration has an email notification kind; the next test shows
        // three without it.
        assertEquals(listOf(R.string.profile_preferences_library, R.string.profile_preferences_download,
            R.string.profile_preferences_reader, R.string.profile_preferences_notifications).map { s(it) }, titles(screen))
        // These three open their settings screens without a signed-in user.
        mapOf(R.string.profile_preferences_library to PreferencesScreen.LIBRARY_STORAGE,
            R.string.profile_preferences_download to PreferencesScreen.DOWNLOAD_OPTIONS,
            R.string.profile_preferences_reader to PreferencesScreen.READER).forEach { (title, target) ->
            click(screen, s(title))
            assertOpensSettings(nextStartedActivity(), target)
        }
        // Signed out, notifications starts sign-in for a result with request code 1009 instead of
        // opening its screen.
        click(screen, s(R.string.profile_preferences_notifications))
        assertEquals(1009, signInRequest(screen))
        signIn()
        click(screen, s(R.string.profile_preferences_notifications))
        assertOpensSettings(nextStartedActivity(), PreferencesScreen.NOTIFICATIONS)
        // The notifications screen lists a single row, titled with the email string saved for the
        // user.
        assertEquals(listOf("reader@example.com"), titles(openScreen(PreferencesScreen.NOTIFICATIONS)))
    }

    @Test
    fun notificationsAreOfferedOnlyWithAnEmailNotificationKind() {
        app.graph.configurationRepository = object : ConfigurationRepository(app) {
            // Overriding only this check on an anonymous subclass keeps every other configuration
            // value as it is.
            override fun hasMarketingEmailNotification() = false
        }
        // Without an email notification kind the notifications row is dropped, leaving three.
        assertEquals(3, rows(openScreen(ProfileScreen.PREFERENCES)).size)
    }

    @Test
    fun libraryPreferencesSyncAfterSignInAndKeepTheAutoDeleteMode() {
        val screen = openScreen(PreferencesScreen.LIBRARY_STORAGE)
        assertEquals(listOf(R.string.profile_preferences_library, R.string.profile_preferences_library_sync_title,
            R.string.profile_preferences_library_autodownload_title,
            R.string.profile_preferences_library_delete_downloads_title).map { s(it) }, titles(screen))
        // Sync also needs sign-in, here with request code 1008; once the user is signed in, the
        // same row opens the sync screen.
        click(screen, s(R.string.profile_preferences_library_sync_title))
        assertEquals(1008, signInRequest(screen))
        signIn()
        click(screen, s(R.string.profile_preferences_library_sync_title))
        assertEquals(SyncLibraryActivity::class.java.name, nextStartedActivity().component?.className)

        // One click turns auto-download on, saves it and tracks the enable event.
        switchOf(screen, R.string.profile_preferences_library_autodownload_title).performClick()
        assertTrue(app.graph.userManagerRepository.shouldDownloadIssuesAutomatically())
        assertEquals("event action_enable_auto_download {}", events().last())

        // The auto-delete mode starts at never.
        assertEquals(s(R.string.preferences_auto_delete_never), label(screen, R.string.profile_preferences_library_delete_downloads_title))
        listOf(Triple(R.id.delete_download_week, AutoDeleteMode.WEEK, R.string.preferences_auto_delete_one_week),
            Triple(R.id.delete_download_month, AutoDeleteMode.MONTH, R.string.preferences_auto_delete_one_month),
            Triple(R.id.delete_download_never, AutoDeleteMode.NEVER, R.string.preferences_auto_delete_never)
        ).forEach { (itemId, mode, name) ->
            choose(openScreen(PreferencesScreen.LIBRARY_STORAGE), R.string.profile_preferences_library_delete_downloads_title, itemId)
            assertEquals(mode, CalnovoPro.sdk().preferences.autoDeleteMode)
            assertEquals(s(name), label(openScreen(PreferencesScreen.LIBRARY_STORAGE), R.string.profile_preferences_library_delete_downloads_title))
        }
        // The week choice tracked its term as a parameter.
        assertTrue(events().contains("event action_auto_delete_term_change {term=1 week}"))
    }

    @Test
    fun autoDownloadIsShownOnlyWhenConfigured() {
        app.graph.configurationRepository = object : ConfigurationRepository(app) {
            override fun isAutoDownloadEnabled() = false
        }
        // With auto-download turned off in the configuration, its row is left out.
        assertFalse(titles(openScreen(PreferencesScreen.LIBRARY_STORAGE))
            .contains(s(R.string.profile_preferences_library_autodownload_title)))
    }

    @Test
    fun theMobileDataSwitchIsSavedAndTrackedOnlyOnChange() {
        // The switch starts off, and each click flips the saved cellular setting: allowing
        // cellular is tracked as disable_wifi and disallowing it as enable_wifi.
        val switch = switchOf(openScreen(PreferencesScreen.DOWNLOAD_OPTIONS), R.string.profile_preferences_download_mobile_data_title)
        assertFalse(switch.isChecked)
        switch.performClick()
        assertTrue(app.graph.readerConfigurationRepository.canDownloadUsingCellular())
        assertEquals("event action_disable_wifi {}", events().last())
        switch.performClick()
        assertFalse(app.graph.readerConfigurationRepository.canDownloadUsingCellular())
        assertEquals("event action_enable_wifi {}", events().last())
        val tracked = events().size
        // Saving, through the interactor, the value the setting already has adds no event.
        app.graph.preferencesInteractor.saveDownloadUsingCellular(false)
        assertEquals(tracked, events().size)
    }

    @Test
    fun readerPreferencesSaveTheThumbnailsAndOfferOnlyTheConfiguredModes() {
        // Limiting the configured reading modes narrows the reading-mode menu to the text mode
        // alone.
        app.graph.configurationRepository = object : ConfigurationRepository(app) {
            override fun getReadingModes() = listOf("html", "epub")
        }
        val screen = openScreen(PreferencesScreen.READER)
        val thumbnails = switchOf(screen, R.string.profile_preferences_reader_thumbnail_title)
        // Thumbnails start enabled, and turning them off saves the setting and tracks the disable
        // event.
        assertTrue(thumbnails.isChecked)
        thumbnails.performClick()
        assertFalse(app.graph.readerConfigurationRepository.shouldEnableThumbnailNavigation())
        assertEquals("event action_disable_thumb {}", events().last())
        assertEquals(listOf(s(R.string.text_reading_mode)),
            choose(screen, R.string.profile_preferences_reader_reading_mode_title, ReadMode.TEXT.value))
        assertEquals(ReadMode.TEXT.value, app.graph.readerConfigurationRepository.getDefaultReadingMode())
        // A newly opened screen labels the row with the saved mode.
        assertEquals(s(R.string.text_reading_mode),
            label(openScreen(PreferencesScreen.READER), R.string.profile_preferences_reader_reading_mode_title))
    }

    @Test
    fun howToNavigateShowsOneImageItemPerOption() {
        val rows = rows(openScreen(ProfileScreen.HOW_TO_NAVIGATE))
        // One row for each option of a new interactor, titled in this order.
        assertEquals(ReaderCustomizationInteractor().howToNavigateOptions.size, rows.size)
        assertEquals(listOf(R.string.tap_on_title, R.string.swipe_title, R.string.pdf_mode_title, R.string.text_mode_title,
            R.string.text_tools_title, R.string.bookmark_title, R.string.pages_overview_title).map { s(it) },
            rows.map { it.findViewById<TextView>(R.id.title).text.toString() })
        // The second row's icon is the right-to-left swipe image.
        assertEquals(R.drawable.ic_how_to_nav_swipe_right_to_left,
            shadowOf(rows[1].findViewById<ImageView>(R.id.icon).drawable).createdFromResId)
    }
}

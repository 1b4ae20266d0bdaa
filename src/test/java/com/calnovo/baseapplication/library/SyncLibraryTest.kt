/*
 * Runs the library sync screen for a signed-in user against the test backend, which is started
 * before each test and stopped after it. The screen's button hands the work to a sync service that
 * Robolectric does not run by itself. runStartedService therefore takes the started intent, runs
 * that service and waits for the button to be enabled again as the sign that the sync has ended.
 * The assertions then read the library's issue ids and the status text.
 */
package com.calnovo.baseapplication.library

import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.library.service.SyncLibraryService
import com.calnovo.baseapplication.testing.AppTesting.app
import com.calnovo.baseapplication.testing.AppTesting.launch
import com.calnovo.baseapplication.testing.AppTesting.nextStartedActivity
import com.calnovo.baseapplication.testing.AppTesting.startBackend
import com.calnovo.baseapplication.testing.AppTesting.stopBackend
import com.calnovo.baseapplication.testing.AppTesting.waitUntil
import com.calnovo.baseapplication.user.presentation.profile.view.activity.SyncLibraryActivity
import com.calnovo.baseapplication.webview.presentation.WebViewActivity
import com.calnovo.sdk.CalnovoPro
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SyncLibraryTest {
    private lateinit var screen: SyncLibraryActivity
    /**
     * These getters look up the view on every read, so they always see the screen's current state.
     */
    private val button get() = screen.findViewById<TextView>(R.id.progress_button)
    private val syncText get() = screen.findViewById<TextView>(R.id.text_sync).text.toString()
    private val libraryIds get() = CalnovoPro.sdk().library.issues.map { it.id }

    @Before
    fun setUp() {
        startBackend()
        // A user is saved before the navigator opens the screen; the screen's intent is then taken
        // from the started activities and launched.
        app.graph.userManagerRepository.saveUser("reader@example.com", "reader@example.com")
        app.graph.appNavigator.navigateToSyncLibrary()
        screen = launch(nextStartedActivity()) as SyncLibraryActivity
    }

    @After
    fun tearDown() = stopBackend()

    /**
     * Clearing the active network info makes the connectivity check find no connection.
     */
    private fun goOffline() =
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    /**
     * findViewsWithText matches on text content, and a match counts only if that view is actually
     * shown.
     */
    private fun Activity.shows(text: String) =
        ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .any { it.isShown }

    /** Runs the sync service that the screen started, as the system would. */
    private fun runStartedService() {
        val started = shadowOf(app).nextStartedService
        assertEquals(SyncLibraryService::class.java.name, started.component?.className)
        // startCommand hands the captured intent to a newly created service, the way a first start
        // with no flags would.
        Robolectric.buildService(SyncLibraryService::class.java, started).create().startCommand(0, 1)
        // The button stays disabled for the whole sync, so its return to enabled marks the end.
        waitUntil { button.isEnabled }
    }

    @Test
    fun aSignedInUsersSyncFillsTheLibraryWithTheirEntitlements() {
        button.performClick()
        // The button is disabled and relabelled as soon as it is clicked, before the service has
        // run.
        assertFalse(button.isEnabled)
        assertEquals(app.getString(R.string.sync_library_in_progress), button.text)
        runStartedService()
        // The library holds exactly the backend's three entitlements, and the done text carries
        // that count.
        assertEquals(listOf(1001, 1101, 1301), libraryIds)
        assertEquals(app.getString(R.string.sync_library_done, 3), syncText)
        assertEquals(app.getString(R.string.sync_library_button), button.text)
    }

    @Test
    fun offlineTheNetworkErrorShowsAndNothingSyncs() {
        goOffline()
        button.performClick()
        assertTrue(screen.shows(app.getString(R.string.network_error)))
        // Offline, the click shows the error without starting the service, and the button stays
        // enabled for another try.
        assertNull(shadowOf(app).nextStartedService)
        assertTrue(button.isEnabled)
        assertTrue(libraryIds.isEmpty())
    }

    @Test
    fun whenTheBackendFailsTheSyncSaysSoAndTheLibraryStaysAsItWas() {
        // With the backend down, the service still starts and runs, but the library keeps its
        // empty state.
        stopBackend()
        button.performClick()
        runStartedService()
        assertEquals(app.getString(R.string.sync_library_failed), syncText)
        assertTrue(libraryIds.isEmpty())
    }

    @Test
    fun theLinksOpenTheHelpCentreOnlineAndTheLibraryTab() {
        // This link starts the home activity with the read menu id as its tab extra.
        screen.findViewById<View>(R.id.text_sync_important).performClick()
        val library = nextStartedActivity()
        assertEquals(HomeActivity::class.java.name, library.component?.className)
        assertEquals(R.id.menu_read, library.getIntExtra(HomeActivity.TAB_MENU_ID_EXTRA, 0))

        screen.findViewById<View>(R.id.activity_sync_library_help_tv).performClick()
        val help = nextStartedActivity()
        assertEquals(WebViewActivity::class.java.name, help.component?.className)
        assertTrue(help.getStringExtra(WebViewActivity.EXTRA_URL)!!.startsWith(app.getString(R.string.zendesk_url)))

        // Offline, the help link shows the network error instead of opening the web view;
        // waitUntil lets the error appear before the test checks that no activity started.
        goOffline()
        screen.findViewById<View>(R.id.activity_sync_library_help_tv).performClick()
        waitUntil { screen.shows(app.getString(R.string.network_error)) }
        assertNull(shadowOf(app).nextStartedActivity)
    }
}

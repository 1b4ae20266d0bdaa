/*
 * Runs the splash screen against a local content backend that is started before each test and
 * stopped after it. Each test launches the splash from the launcher or from a view intent, then
 * reads the intents it starts and the alert dialog it shows, polling the main looper until they
 * appear. Stopping the backend inside a test makes the start-up load fail. Starting it again
 * before a retry lets the same dialog lead on to home.
 */
package com.calnovo.baseapplication.splash

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import backend.ContentBackend
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.splash.presentation.activity.SplashActivity
import com.calnovo.baseapplication.testing.AppTesting.app
import com.calnovo.baseapplication.testing.AppTesting.launch
import com.calnovo.baseapplication.testing.AppTesting.nextStartedActivity
import com.calnovo.baseapplication.testing.AppTesting.startBackend
import com.calnovo.baseapplication.testing.AppTesting.stopBackend
import com.calnovo.baseapplication.testing.AppTesting.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() = startBackend()

    @After
    fun tearDown() = stopBackend()

    /**
     * The default is the package's launcher intent; the non-null assertion fails if the package
     * declares none.
     */
    private fun launchSplash(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!) =
        launch(SplashActivity::class.java, intent)

    private fun latestDialog(): AlertDialog {
        // Only a dialog that is actually showing ends the wait.
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    @Test
    fun startGoesFromSplashToHome() {
        val splash = launchSplash()
        val home = nextStartedActivity()
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        waitUntil { splash.isFinishing }
        // The started intent is launched as the real home screen to check which tab it selects.
        val homeActivity = launch(home) as HomeActivity
        assertEquals(R.id.menu_home, homeActivity.selectedTab)
        // The newsstand loaded at start is kept for the other screens.
        assertEquals("United States", app.graph.newsstandsDatabaseRepository.getNewsstandInfo().name)
    }

    @Test
    fun anUnsupportedVersionOnlyOffersTheStorePage() {
        // Raising the minimum version code in the backend's application data makes the start-up
        // check report an unsupported version.
        ContentBackend.data().getJSONObject("application").put("minimumVersionCode", 2)
        val splash = launchSplash()
        val dialog = latestDialog()
        // The dialog cannot be dismissed, and after its button opens the store page the splash
        // stays open, so there is no way past it.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(app.getString(R.string.invalid_version_error), shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val store = nextStartedActivity()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.audiencemedia.app2372"), store.data)
        assertFalse(splash.isFinishing)
    }

    @Test
    fun withTheBackendDownRetryReachesHomeOnceItIsUp() {
        // With the backend down before launch, the start-up load fails and the error dialog
        // appears.
        stopBackend()
        launchSplash()
        val dialog = latestDialog()
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(app.getString(R.string.network_error), shadowOf(dialog).message)
        // The backend is back before the retry button is pressed, so the second load reaches home.
        startBackend()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(HomeActivity::class.java.name, nextStartedActivity().component?.className)
    }

    @Test
    fun withTheBackendDownCancelFinishes() {
        stopBackend()
        val splash = launchSplash()
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil { splash.isFinishing }
        // The shadow queue is read directly because nextStartedActivity would wait and then fail;
        // null shows that cancel started nothing.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aDeepLinkIsHandedOnToHome() {
        val link = Uri.parse("newsstand2372://open/issues/1001")
        launchSplash(Intent(Intent.ACTION_VIEW, link))
        val home = nextStartedActivity()
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertEquals(link, home.data)
        // The link reaches home as the intent's data, with the clear-top flag set.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }
}

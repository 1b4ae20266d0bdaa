/*
 * Drives the sign-in, sign-up and password-reset forms of the authentication screen under
 * Robolectric. Before each test a known account is registered in the graph's account service, and
 * configuration overrides go into the graph before a screen is launched. Small extension helpers
 * type into fields, click buttons, and read field errors, the snackbar and the full-screen
 * progress by their ids and view tags. waitUntil runs the main looper until the asynchronous
 * account calls show their result, and only the sign-in link test starts and stops the content
 * backend.
 */
package com.calnovo.baseapplication.user

import android.app.Activity
import android.net.Uri
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.splash.presentation.activity.SplashActivity
import com.calnovo.baseapplication.testing.AppTesting.app
import com.calnovo.baseapplication.testing.AppTesting.launch
import com.calnovo.baseapplication.testing.AppTesting.nextStartedActivity
import com.calnovo.baseapplication.testing.AppTesting.startBackend
import com.calnovo.baseapplication.testing.AppTesting.stopBackend
import com.calnovo.baseapplication.testing.AppTesting.waitUntil
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity
import com.calnovo.baseapplication.webview.presentation.WebViewActivity
import com.calnovo.core.domain.repository.ConfigurationRepository
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.Library
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import wd.UiUtils
import com.calnovo.sdk.R as SdkR

@RunWith(RobolectricTestRunner::class)
class AuthenticationTest {
    /**
     * A getter, so a repository replaced in the graph is still the one that is read.
     */
    private val users get() = app.graph.userManagerRepository

    @Before
    fun setUp() {
        // Every test starts with this account, so its password signs in and its email is already
        // taken for sign-up.
        app.graph.gigyaService.register("reader@example.com", "secret123", "Ann", "Reader", null, false)
    }

    /**
     * The title and the source label go in through the calling intent, and the launch waits until
     * the sign-in form is shown.
     */
    private fun launchAuth(): Activity = launch(AuthenticationActivity::class.java,
        AuthenticationActivity.getCallingIntent(app, "Sign in to read", "profile"))
        .also { screen -> waitUntil { screen.findViewById<View>(R.id.sign_in_button) != null } }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
    }

    /**
     * Null when the field shows no error.
     */
    private fun Activity.errorOf(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    /**
     * The snackbar is found by its tag under the content view and read through its first child;
     * the result is null when none is shown.
     */
    private fun Activity.snackbar(): String? = findViewById<ViewGroup>(android.R.id.content)
        .findViewWithTag<ViewGroup>("snackbar")?.let { (it.getChildAt(0) as TextView).text.toString() }

    /**
     * True while the full-screen progress view is attached.
     */
    private fun Activity.loading() =
        findViewById<ViewGroup>(android.R.id.content).findViewWithTag<View>("full_screen_progress") != null

    private fun Activity.signIn(email: String, password: String) {
        type(R.id.email_field, email)
        type(R.id.password_field, password)
        click(R.id.sign_in_button)
    }

    private fun Activity.openSignUp() {
        (findViewById<RecyclerView>(R.id.fragment_signin_form_extra_auth_options_rv).getChildAt(0)).performClick()
        waitUntil { findViewById<View>(R.id.sign_up_button) != null && !loading() }
    }

    @Test
    fun anExistingAccountSignsInAndTheHostReportsSuccess() {
        // An issue sits in the guest library before the account signs in.
        CalnovoPro.sdk().library.add(Library.Issue(1001, 10, "Read as a guest", "Weekly", ""))
        val screen = launchAuth()
        assertEquals("Sign in to read", screen.findViewById<TextView>(R.id.sign_in_title).text.toString())
        // Mixed case and a trailing space still match the registered account, and the stored user
        // id is the lower-case, trimmed email.
        screen.signIn("Reader@example.com ", "secret123")
        waitUntil { screen.isFinishing }
        // The screen ends with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(users.isUserLogged())
        assertEquals("reader@example.com", users.getUserId())
        // The guest's library stays with the account.
        waitUntil { ShadowLog.getLogsForTag("Analytics").any { it.msg == "event merge_guest_user {source_screen=profile}" } }
    }

    @Test
    fun aWrongPasswordOrAnUnknownEmailShowsTheServiceError() {
        val screen = launchAuth()
        for ((email, password) in listOf("reader@example.com" to "wrong", "nobody@example.com" to "secret123")) {
            // Clearing the previous snackbar lets the wait below see only the message of this
            // attempt.
            UiUtils.clearSnackbar(screen)
            screen.signIn(email, password)
            waitUntil { screen.snackbar() != null }
            // A wrong password and an unknown email give the same service message, and the
            // progress is gone afterwards.
            assertEquals("Invalid login or password", screen.snackbar())
            assertFalse(screen.loading())
        }
        assertFalse(users.isUserLogged())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun anEmptyOrMalformedEmailShowsTheFieldErrorAndSendsNothing() {
        val screen = launchAuth()
        for (email in listOf("", "reader@example")) {
            // The field error is read right after the click with no wait, and no progress shows,
            // so the email is refused before anything is sent.
            screen.signIn(email, "secret123")
            assertEquals(app.getString(R.string.authentication_email_incorrect), screen.errorOf(R.id.email_tip))
            assertFalse(screen.loading())
        }
        // With a valid email the email error clears, and the empty password gets the
        // password-rules error instead.
        screen.signIn("reader@example.com", "")
        assertNull(screen.errorOf(R.id.email_tip))
        assertEquals(app.getString(R.string.authentication_password_rules_mismatch), screen.errorOf(R.id.password_tip))
        assertFalse(screen.loading())
        // One pass of the main looper lets any posted work run, so a request started here would
        // have shown its snackbar by now.
        waitUntil { true }
        assertNull(screen.snackbar())
        assertFalse(users.isUserLogged())
    }

    @Test
    fun forgotPasswordSendsTheResetMessageForAKnownEmail() {
        val screen = launchAuth()
        screen.click(R.id.forgot_button)
        // The reset form replaces the sign-in form, and the wait lasts until its send button
        // exists.
        waitUntil { screen.findViewById<View>(R.id.send_button) != null }
        // A malformed email is refused on the field at once; an unknown one goes to the service
        // and comes back as a snackbar.
        screen.type(R.id.email_field, "reader@")
        screen.click(R.id.send_button)
        assertEquals(app.getString(R.string.authentication_email_incorrect), screen.errorOf(R.id.email_tip))
        screen.type(R.id.email_field, "nobody@example.com")
        screen.click(R.id.send_button)
        waitUntil { screen.snackbar() != null }
        assertEquals("There is no account with this email address", screen.snackbar())
        screen.type(R.id.email_field, "reader@example.com")
        screen.click(R.id.send_button)
        // A known email returns to the sign-in form with the reset message and keeps the typed
        // email in the field.
        waitUntil { screen.findViewById<View>(R.id.sign_in_button) != null }
        assertEquals(app.getString(R.string.password_reset_message), screen.snackbar())
        assertEquals("reader@example.com", screen.findViewById<EditText>(R.id.email_field).text.toString())
    }

    @Test
    fun signUpChecksTheFieldsInOrderThenCreatesTheAccount() {
        val screen = launchAuth()
        screen.openSignUp()
        // Field errors in the order the form reports them, matched by index with the fixes below.
        val tips = listOf(R.id.email_tip, R.id.first_name_tip, R.id.last_name_tip, R.id.password_tip,
            R.id.password_confirmation_tip)
        val fixes = listOf(R.id.email_field to "new@example.com", R.id.first_name_field to "Ned",
            R.id.last_name_field to "New", R.id.password_field to "letters42", R.id.password_confirmation_field to "letters42")
        // The email, password and confirmation start invalid and the names start empty, so every
        // field has a fault at first.
        screen.type(R.id.email_field, "new@")
        screen.type(R.id.password_field, "short")
        screen.type(R.id.password_confirmation_field, "other")
        // No newsstand is stored, so the consent is asked for before the form can be sent.
        assertFalse(screen.findViewById<View>(R.id.sign_up_button).isEnabled)
        screen.findViewById<CheckBox>(R.id.consent_checkbox).isChecked = true
        // Each click must show exactly one error, the one at this index, and fixing that field
        // moves the error to the next. The email error comes alone first even though the passwords
        // are also wrong, then the first name, and so on to the confirmation.
        fixes.forEachIndexed { index, (field, value) ->
            screen.click(R.id.sign_up_button)
            assertEquals(listOf(tips[index]), tips.filter { screen.errorOf(it) != null })
            screen.type(field, value)
        }
        screen.click(R.id.sign_up_button)
        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("new@example.com", users.getUserId())
        // The new account exists in the service and signs in with its new password, returning its
        // email.
        assertEquals("new@example.com", app.graph.gigyaService.login("new@example.com", "letters42"))
    }

    @Test
    fun theLegalTextsFollowThePublisherSettings() {
        // Only the publisher name and a custom privacy page are set; the terms page is not
        // overridden.
        app.graph.configurationRepository = object : ConfigurationRepository(app) {
            override fun publisherName() = "Acme"
            override fun customPrivacyPolicyUrl() = "https://acme.example/privacy"
        }
        val screen = launchAuth()
        screen.openSignUp()
        assertEquals("By creating an account you accept the privacy policy of Acme.",
            screen.findViewById<TextView>(R.id.legal_text).text.toString())
        assertEquals(app.getString(R.string.sign_up_opt_in_publisher, "Acme"),
            screen.findViewById<TextView>(R.id.opt_out_checkbox).text.toString())
        // With this configuration the cookies link is hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.cookies_link).visibility)
        screen.click(R.id.privacy_link)
        // The privacy link opens the web view on the configured custom page.
        assertEquals("https://acme.example/privacy", nextStartedActivity().getStringExtra(WebViewActivity.EXTRA_URL))
    }

    /** The second screen opened by a sign-in link, after the app itself. */
    private fun openSignInLink(): Intent {
        launch(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("newsstand2372://open/signin")))
        // The splash starts home first and then the destination. nextStartedActivity returns the
        // later start first, which is why the names come in this order.
        val (second, first) = listOf(nextStartedActivity(), nextStartedActivity())
        assertEquals(HomeActivity::class.java.name, first.component?.className)
        // The home intent carries no tab, so only the second intent picks the destination.
        assertFalse(first.hasExtra(HomeActivity.TAB_MENU_ID_EXTRA))
        return second
    }

    @Test
    fun aSignInLinkGoesToTheLibraryOrTheLoginPageOrElseHome() = try {
        startBackend()
        // With a saved user, the link leads to home on the reading tab.
        users.saveUser("reader@example.com", "reader@example.com")
        assertEquals(SdkR.id.menu_read, openSignInLink().getIntExtra(HomeActivity.TAB_MENU_ID_EXTRA, 0))

        users.logout()
        // Logged out and with a login page configured, the link opens that page in the web view.
        app.graph.configurationRepository = object : ConfigurationRepository(app) {
            override val fhLoginUrl = "https://login.example.com/"
        }
        val login = openSignInLink()
        assertEquals(WebViewActivity::class.java.name, login.component?.className)
        assertEquals("https://login.example.com/", login.getStringExtra(WebViewActivity.EXTRA_URL))

        // A fresh default configuration with no user leaves the link on the home tab.
        app.graph.configurationRepository = ConfigurationRepository(app)
        assertEquals(R.id.menu_home, openSignInLink().getIntExtra(HomeActivity.TAB_MENU_ID_EXTRA, 0))
    } finally {
        stopBackend()
    }

    @Test
    fun anEmailAlreadyRegisteredIsRefusedOnTheForm() {
        val screen = launchAuth()
        screen.openSignUp()
        // The consent box is ticked so the button is enabled, and every field is valid, so only
        // the service can refuse the form.
        screen.findViewById<CheckBox>(R.id.consent_checkbox).isChecked = true
        listOf(R.id.email_field to "reader@example.com", R.id.first_name_field to "Ann", R.id.last_name_field to "Reader",
            R.id.password_field to "letters42", R.id.password_confirmation_field to "letters42")
            .forEach { (field, value) -> screen.type(field, value) }
        screen.click(R.id.sign_up_button)
        waitUntil { screen.snackbar() != null }
        assertEquals("This email address is already registered", screen.snackbar())
        assertFalse(screen.isFinishing)
        // The existing account still signs in with its first password, so the refused sign-up
        // changed nothing.
        assertEquals("reader@example.com", app.graph.gigyaService.login("reader@example.com", "secret123"))
    }

    @Test
    fun theLegalTextIsChosenByTheCustomPagesAndPublisher() {
        // Each case sets a new configuration and opens its own sign-up form, so all three screens
        // stay open while they are checked.
        fun legalText(publisher: String, terms: String, privacy: String): Activity {
            app.graph.configurationRepository = object : ConfigurationRepository(app) {
                override fun publisherName() = publisher
                override fun customTermsOfServiceUrl() = terms
                override fun customPrivacyPolicyUrl() = privacy
            }
            return launchAuth().apply { openSignUp() }
        }
        // mapOf keeps insertion order, so keys.last() below is the third case, the one with all
        // three settings blank.
        val cases = mapOf(
            legalText("Acme", "https://acme.example/terms", "https://acme.example/privacy") to
                app.getString(R.string.sign_up_terms_and_conditions_privacy_policy_publisher, "Acme"),
            legalText("Acme", "https://acme.example/terms", "") to
                app.getString(R.string.sign_up_terms_and_conditions_publisher, "Acme"),
            legalText("", "", "") to app.getString(R.string.sign_up_terms_and_conditions_and_cookies))
        // Both custom pages give the combined publisher text, terms alone gives the terms-only
        // publisher text, and the blank case gives the text that includes cookies.
        cases.forEach { (screen, text) ->
            assertEquals(text, screen.findViewById<TextView>(R.id.legal_text).text.toString())
        }
        val plain = cases.keys.last()
        // Only in the blank case is the cookies link shown, and clicking it opens the cookies page
        // in the web view.
        assertEquals(View.VISIBLE, plain.findViewById<View>(R.id.cookies_link).visibility)
        plain.click(R.id.cookies_link)
        assertEquals("https://www.example.com/cookies", nextStartedActivity().getStringExtra(WebViewActivity.EXTRA_URL))
    }

    @Test
    fun theHostMovesBackClosesAndHidesSignUpWhenThePublisherAllowsNone() {
        val screen = launchAuth()
        screen.openSignUp()
        // Back leaves sign-up for the sign-in form, and close then ends the screen with
        // RESULT_CANCELED.
        screen.click(R.id.back_button)
        waitUntil { screen.findViewById<View>(R.id.sign_in_button) != null }
        screen.click(R.id.close_button)
        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)

        app.graph.configurationRepository = object : ConfigurationRepository(app) {
            override fun isZenithSignUpEnabled() = false
        }
        // With sign-up turned off, the list of extra options is hidden on the sign-in form.
        assertEquals(View.GONE, launchAuth().findViewById<View>(R.id.fragment_signin_form_extra_auth_options_rv).visibility)
    }
}

/*
 * Robolectric tests of the profile menu on the home screen. They check which rows a signed-out or
 * signed-in user sees under different in-app purchase settings, which activity each row starts,
 * and how the store choice, the followed list and the billing screens behave. Each test runs
 * against the backend that is started before it and stopped after it, and that backend's data
 * supplies the store names, icon URLs and newsstand id asserted here. Tests change shared state
 * through the app graph, by saving a user or swapping the configuration repository, and they do so
 * before calling profile(), because every assertion reads a newly launched screen.
 */
package com.calnovo.baseapplication.user

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.settings.SettingsTesting.assertOpensSettings
import com.calnovo.baseapplication.settings.SettingsTesting.click
import com.calnovo.baseapplication.settings.SettingsTesting.events
import com.calnovo.baseapplication.settings.SettingsTesting.row
import com.calnovo.baseapplication.settings.SettingsTesting.rows
import com.calnovo.baseapplication.settings.SettingsTesting.titles
import com.calnovo.baseapplication.testing.AppTesting.app
import com.calnovo.baseapplication.testing.AppTesting.launch
import com.calnovo.baseapplication.testing.AppTesting.nextStartedActivity
import com.calnovo.baseapplication.testing.AppTesting.startBackend
import com.calnovo.baseapplication.testing.AppTesting.stopBackend
import com.calnovo.baseapplication.testing.AppTesting.waitUntil
import com.calnovo.baseapplication.user.presentation.profile.view.activity.FollowedListActivity
import com.calnovo.baseapplication.user.presentation.profile.view.activity.InternationalStoreActivity
import com.calnovo.baseapplication.user.presentation.profile.view.activity.PaymentSummaryActivity
import com.calnovo.baseapplication.user.presentation.profile.view.activity.RestorePurchasesActivity
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.ProfileScreen
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity
import com.calnovo.core.domain.repository.ConfigurationRepository
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileMenuTest {
    /**
     * One string serves as both the user id and the name given to saveUser, so it becomes the
     * first signed-in row title and the user segment of the followed-publications path.
     */
    private val email = "reader@example.com"

    @Before
    fun setUp() = startBackend()

    @After
    fun tearDown() = stopBackend()

    /**
     * Launches HomeActivity on the profile menu item; tests call it again after every account or
     * configuration change so the rows reflect the new state.
     */
    private fun profile(): Activity = launch(HomeActivity.getCallingIntent(app, R.id.menu_profile))

    private fun s(id: Int) = app.getString(id)

    /**
     * Maps string resource ids to their texts in the given order, so the list can be compared
     * directly with titles().
     */
    private fun menu(vararg ids: Int) = ids.map { s(it) }

    /**
     * Swaps in a configuration repository that answers only these three flags. Each call replaces
     * the previous one, so an omitted flag falls back to false: configure(amazon = true, migration
     * = true) also ends the earlier iapBlocked = true.
     */
    private fun configure(iapBlocked: Boolean = false, amazon: Boolean = false, migration: Boolean = false) {
        app.graph.configurationRepository = object : ConfigurationRepository(app) {
            override fun isIapBlocked() = iapBlocked
            override fun isAmazonIapSupported() = amazon
            override fun isGiapMigrationAvailable() = migration
        }
    }

    /**
     * Clicks the row with this title and returns the class name of the activity that click
     * started; the !! fails the test if the started intent names no component.
     */
    private fun opened(activity: Activity, title: String): String {
        click(activity, title)
        return nextStartedActivity().component!!.className
    }

    @Test
    fun aSignedOutUserSeesSignInAndTheStoreOfTheNewsstandFromTheBackend() {
        val home = profile()
        assertEquals(menu(R.string.profile_signin, R.string.profile_restore_purchases, R.string.profile_preferences,
            R.string.profile_support, R.string.profile_about, R.string.profile_store), titles(home))
        // The store row shows the backend's newsstand, with its country name as subtitle and its
        // icon URL kept in the icon view's tag.
        val store = row(home, s(R.string.profile_store))
        assertEquals("United States", store.findViewById<TextView>(R.id.subtitle).text)
        assertEquals("http://127.0.0.1:8372/icons/us.png", store.findViewById<View>(R.id.icon).tag)
    }

    @Test
    fun theSignedInMenuFollowsTheAccountAndTheIapConfiguration() {
        app.graph.userManagerRepository.saveUser(email, email)
        val rest = menu(R.string.profile_favorites, R.string.profile_preferences, R.string.profile_support,
            R.string.profile_about, R.string.profile_store)
        // Google alone: no payment information.
        assertEquals(listOf(email, s(R.string.profile_restore_purchases)) + rest, titles(profile()))
        // Blocking in-app purchases drops the restore row.
        configure(iapBlocked = true)
        assertEquals(listOf(email) + rest, titles(profile()))
        // Amazon with migration adds two payment information rows ahead of restore.
        configure(amazon = true, migration = true)
        assertEquals(listOf(email) + menu(R.string.profile_paymentinformation, R.string.profile_paymentinformation,
            R.string.profile_restore_purchases) + rest, titles(profile()))
        // Saving the user again as a social account puts the account title in place of the email
        // as the first row.
        app.graph.userManagerRepository.saveUser(email, email, socialAccount = true)
        assertEquals(s(R.string.profile_account), titles(profile()).first())
    }

    @Test
    fun eachItemOpensItsScreen() {
        val signedOut = profile()
        assertEquals(AuthenticationActivity::class.java.name, opened(signedOut, s(R.string.profile_signin)))
        assertEquals(AuthenticationActivity::class.java.name, opened(signedOut, s(R.string.profile_restore_purchases)))
        assertEquals(InternationalStoreActivity::class.java.name, opened(signedOut, s(R.string.profile_store)))
        // Preferences, support and about each start an activity that assertOpensSettings checks
        // against its ProfileScreen.
        mapOf(R.string.profile_preferences to ProfileScreen.PREFERENCES, R.string.profile_support to ProfileScreen.SUPPORT,
            R.string.profile_about to ProfileScreen.ABOUT).forEach { (title, screen) ->
            click(signedOut, s(title))
            assertOpensSettings(nextStartedActivity(), screen)
        }
        app.graph.userManagerRepository.saveUser(email, email)
        configure(amazon = true)
        val signedIn = profile()
        click(signedIn, email)
        assertOpensSettings(nextStartedActivity(), ProfileScreen.ACCOUNT)
        assertEquals(PaymentSummaryActivity::class.java.name, opened(signedIn, s(R.string.profile_paymentinformation)))
        assertEquals(RestorePurchasesActivity::class.java.name, opened(signedIn, s(R.string.profile_restore_purchases)))
        click(signedIn, s(R.string.profile_favorites))
        val favorites = nextStartedActivity()
        assertEquals(FollowedListActivity::class.java.name, favorites.component!!.className)
        // The followed list gets the backend path of this user's follows, built from the email,
        // and the click logs an event tagged with the profile storefront.
        assertEquals("v1/users/$email/followed_publications", favorites.getStringExtra(FollowedListActivity.EXTRA_PATH))
        assertEquals("event click_favorites_list {storefront=screen_profile}", events().last())
    }

    @Test
    fun choosingAnotherStoreMakesItTheCurrentNewsstand() {
        val stores = launch(InternationalStoreActivity::class.java)
        // Rows come in the backend's newsstand order, with the first one, United States, checked
        // as the current store.
        val rows = rows(stores)
        assertEquals(listOf("United States", "United Kingdom", "Deutschland"),
            rows.map { it.findViewById<TextView>(R.id.tv_newsstand_country_name).text })
        assertTrue(rows[0].findViewById<RadioButton>(R.id.radio).isChecked)
        // After choosing the third row, the test waits for the screen to finish before checking
        // that newsstand 3 is now saved.
        rows[2].performClick()
        waitUntil { stores.isFinishing }
        assertEquals(3, app.graph.userManagerRepository.getNewsstandId())
        val store = row(profile(), s(R.string.profile_store))
        assertEquals("Deutschland", store.findViewById<TextView>(R.id.subtitle).text)
        assertEquals("http://127.0.0.1:8372/icons/de.png", store.findViewById<View>(R.id.icon).tag)
    }

    @Test
    fun theFollowedListShowsTheFollowsAndBillingHasNothingToRestore() {
        app.graph.userManagerRepository.saveUser(email, email)
        click(profile(), s(R.string.profile_favorites))
        // The followed list is launched from the intent the favorites row started and shows the
        // issues the backend returns for this user's follows.
        assertEquals(listOf("Planet Science"), titles(launch(nextStartedActivity())))
        // For this user both billing screens end on their empty texts: restore after its button is
        // pressed, and the payment summary at once.
        val restore = launch(RestorePurchasesActivity::class.java)
        restore.findViewById<TextView>(R.id.btn_restore_purchases).performClick()
        assertEquals(s(R.string.restore_purchases_nothing), restore.findViewById<TextView>(R.id.tv_message).text)
        val summary = launch(PaymentSummaryActivity.getCallingIntent(app, "settings"))
        assertEquals(s(R.string.payment_summary_no_purchases),
            summary.findViewById<TextView>(R.id.empty_state_view_message_tv).text)
    }
}

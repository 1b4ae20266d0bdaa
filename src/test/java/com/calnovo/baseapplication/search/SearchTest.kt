/*
 * Runs the search tab of the home activity against the test backend, which is started and stopped
 * around each test. The search fragment swaps a child fragment, categories or results, into its
 * container. The helpers read the shown child's list rows by their text1 label, along with the
 * toolbar search field and the search fragment's empty view. Backend replies arrive
 * asynchronously, so every check on loaded content goes through waitUntil. The tests cover the
 * categories on open, queries and their length limit, the empty result, recreation of the activity
 * and recovery after a failed load.
 */
package com.calnovo.baseapplication.search

import android.app.Fragment
import android.app.SearchManager
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.search.presentation.view.fragment.SearchFragment
import com.calnovo.baseapplication.search.presentation.view.fragment.SearchListFragment
import com.calnovo.baseapplication.search.presentation.view.fragment.categories.CategoriesFragment
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsFragment
import com.calnovo.baseapplication.testing.AppTesting.app
import com.calnovo.baseapplication.testing.AppTesting.startBackend
import com.calnovo.baseapplication.testing.AppTesting.stopBackend
import com.calnovo.baseapplication.testing.AppTesting.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * The full category list the tests expect when no newsstand id is saved; waitForCategories
     * compares against it exactly.
     */
    private val allCategories = listOf("News & Politics", "Travel", "Food & Cooking", "Science")

    @Before
    fun setUp() = startBackend()

    @After
    fun tearDown() = stopBackend()

    /**
     * visible() attaches the window, which the isShown checks need.
     */
    private fun launchSearch(): ActivityController<HomeActivity> = Robolectric.buildActivity(
        HomeActivity::class.java, HomeActivity.getCallingIntent(app, R.id.menu_search)).setup().visible()

    private fun HomeActivity.searchScreen() =
        supportFragmentManager.findFragmentById(R.id.home_fragment_container) as SearchFragment

    private fun HomeActivity.shown(): Fragment? =
        searchScreen().childFragmentManager.findFragmentById(R.id.search_fragment_container)

    /**
     * Returns an empty list unless a list fragment is shown with a binding, and reads only the
     * rows its RecyclerView has laid out.
     */
    private fun HomeActivity.rows(): List<String> = (shown() as? SearchListFragment)?.unsafeBinding
        ?.recyclerView?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(android.R.id.text1).text.toString() }
        }.orEmpty()

    private fun HomeActivity.field() = findViewById<SearchView>(R.id.top_searchview)

    private fun HomeActivity.emptyView() = searchScreen().binding.viewstubEmptyView

    private fun HomeActivity.waitForCategories() =
        waitUntil { shown() is CategoriesFragment && rows() == allCategories }

    private fun HomeActivity.waitForEmptyView() = waitUntil { emptyView().errorView.isShown }

    @Test
    fun openingTheSearchTabShowsTheCategoriesOfTheNewsstand() {
        // With newsstand 3 saved, the categories narrow to three of the four, without Travel.
        app.graph.userManagerRepository.saveNewsstandId(3)
        val home = launchSearch().get()
        waitUntil { home.rows() == listOf("News & Politics", "Food & Cooking", "Science") }
        assertTrue(home.field().isShown)
        assertTrue(home.findViewById<View>(R.id.toolbar_action_back).isShown)
        // Another tab takes the search field out of the toolbar.
        home.selectTab(R.id.menu_home)
        assertEquals(View.GONE, home.field().visibility)
    }

    @Test
    fun aQueryOfTwoCharactersShowsItsMatchesAndOneCharacterChangesNothing() {
        val controller = launchSearch()
        val home = controller.get()
        home.waitForCategories()
        // A one-letter submit leaves the categories in place, which the second waitForCategories
        // confirms.
        home.field().setQuery("p", true)
        home.waitForCategories()
        home.field().setQuery("planet", true)
        // A six-letter query passes the two-character limit, and the results fragment replaces the
        // categories with three matching rows.
        waitUntil { home.shown() is SearchResultsFragment &&
            home.rows() == listOf("The Weekly Planet", "The Weekly Planet", "Planet Science") }
        assertEquals("planet", home.field().query.toString())
        // The results showing search again for the next query, here a search intent's.
        controller.newIntent(Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "kitchen"))
        waitUntil { home.rows() == listOf("Kitchen Table") }
    }

    @Test
    fun aSearchThatFindsNothingShowsTheEmptyViewAndBackReturnsToCategories() {
        val home = launchSearch().get()
        home.waitForCategories()
        // Nothing matches, so the empty view takes the place of any child fragment, as the null
        // check below confirms.
        home.field().setQuery("zzz", true)
        home.waitForEmptyView()
        with(home.emptyView()) {
            assertEquals(app.getString(R.string.search_title), emptyStateViewTitleTv.text.toString())
            assertEquals(app.getString(R.string.search_message), emptyStateViewMessageTv.text.toString())
            assertEquals(R.drawable.empty_state_search, shadowOf(emptyStateViewImageIv.drawable).createdFromResId)
            assertEquals(View.GONE, emptyStateViewCtaB.visibility)
        }
        assertNull(home.shown())
        // setQuery with submit false only types the text, so back must clear it, hide the empty
        // view and restore the categories.
        home.field().setQuery("zz", false)
        home.findViewById<View>(R.id.toolbar_action_back).performClick()
        home.waitForCategories()
        assertEquals(View.GONE, home.emptyView().errorView.visibility)
        assertEquals("", home.field().query.toString())
    }

    @Test
    fun recreationRestoresCategoriesResultsWithTheirQueryAndTheEmptyView() {
        val controller = launchSearch()
        controller.get().waitForCategories()
        // Each recreate replaces the activity, so the helpers go through controller.get() to reach
        // the new instance.
        controller.recreate().get().waitForCategories()

        controller.get().field().setQuery("science", true)
        waitUntil { controller.get().rows() == listOf("Planet Science") }
        // After recreation, both the result rows and the query text come back.
        val home = controller.recreate().get()
        waitUntil { home.shown() is SearchResultsFragment && home.rows() == listOf("Planet Science") }
        assertEquals("science", home.field().query.toString())

        home.field().setQuery("zzz", true)
        home.waitForEmptyView()
        // The empty view also survives recreation, again with no child fragment shown.
        controller.recreate().get().waitForEmptyView()
        assertEquals(app.getString(R.string.search_title),
            controller.get().emptyView().emptyStateViewTitleTv.text.toString())
        assertNull(controller.get().shown())
    }

    @Test
    fun aFailedLoadShowsTheNetworkErrorAndLoadsAgainWhenTheConnectionComesBack() {
        // Stopping the backend first makes the first categories load fail.
        stopBackend()
        val home = launchSearch().get()
        // A lambda, so that each read looks up the categories fragment shown at that moment.
        val error = { (home.shown() as CategoriesFragment).binding.viewstubErrorView }
        waitUntil { home.shown() is CategoriesFragment && error().errorView.isShown }
        assertEquals(app.getString(R.string.network_error), error().emptyStateViewMessageTv.text.toString())

        // Robolectric keeps the registered network callbacks, so the test can report a lost
        // network and a regained one itself.
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        val snackbar = { home.findViewById<ViewGroup>(android.R.id.content).findViewWithTag<View>("snackbar") }
        // Losing the network shows a snackbar, found by its tag under the content view.
        callbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        waitUntil { snackbar() != null }

        startBackend()
        // With the backend back, a regained network reloads the categories and hides the error
        // view.
        callbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        home.waitForCategories()
        assertEquals(View.GONE, error().errorView.visibility)
        // A search clears the message of the lost connection.
        home.field().setQuery("p", true)
        // Checked without waitUntil, so the snackbar must be gone as soon as the submit returns.
        assertNull(snackbar())
    }
}

/*
 * Swaps one fragment in home_fragment_container as the user taps the menu views, records the
 * choice in selectedTab and marks the matching view selected. The selection survives recreation
 * through the saved state, and a new intent carrying a menu id can change it. A query submitted
 * from the toolbar, or sent in an ACTION_SEARCH intent, goes to the search fragment only if that
 * fragment is showing. Network changes reach the showing fragment when it implements
 * ConnectionListener.
 */
package com.calnovo.baseapplication.home.presentation.view.activity

import android.app.Fragment
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.home.domain.service.ConnectionListener
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryFragment
import com.calnovo.baseapplication.search.presentation.view.fragment.SearchFragment
import com.calnovo.baseapplication.user.presentation.fragment.ProfileFragment
import gb.SearchFragmentListener
import com.calnovo.sdk.R as SdkR

/**
 * The app's main screen: the Home, Library, Search and Profile tabs. TAB_MENU_ID_EXTRA selects a
 * tab by its menu id.
 */
class HomeActivity : AppCompatActivity(), SearchFragmentListener {

    @IdRes
    var selectedTab = R.id.menu_home
        private set

    /**
     * Each of these ids must exist in activity_home, because onCreate and showSelected look every
     * one of them up.
     */
    private val tabIds = listOf(R.id.menu_home, SdkR.id.menu_read, R.id.menu_search, R.id.menu_profile)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        setUpSearch()
        tabIds.forEach { id -> findViewById<View>(id).setOnClickListener { selectTab(id) } }
        // A fresh start reads the tab from the intent, defaulting to Home. On recreation, the tab
        // saved in onSaveInstanceState is used instead.
        if (savedInstanceState == null) {
            selectTab(intent.getIntExtra(TAB_MENU_ID_EXTRA, R.id.menu_home))
        } else {
            // The framework restores the tab's fragment itself.
            showSelected(savedInstanceState.getInt(TAB_MENU_ID_EXTRA, R.id.menu_home))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent rather than the one that
        // started the activity.
        setIntent(intent)
        if (intent.hasExtra(TAB_MENU_ID_EXTRA)) {
            selectTab(intent.getIntExtra(TAB_MENU_ID_EXTRA, R.id.menu_home))
        }
        if (intent.action == Intent.ACTION_SEARCH) {
            // If the search tab is not showing, searchFragment() is null and the query is dropped;
            // the tab does not switch to search.
            searchFragment()?.performSearch(intent.getStringExtra(SearchManager.QUERY))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key as the intent extra, so onCreate reads both with one name.
        outState.putInt(TAB_MENU_ID_EXTRA, selectedTab)
    }

    fun selectTab(@IdRes menuId: Int) {
        showSelected(menuId)
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = tabFragment(menuId)
        if (fragment != null) {
            transaction.replace(R.id.home_fragment_container, fragment)
        } else {
            // Home has no fragment, so whatever is in the container is removed and the container
            // is left empty. For example, going from Library to Home removes the LibraryFragment.
            supportFragmentManager.findFragmentById(R.id.home_fragment_container)?.let { transaction.remove(it) }
        }
        transaction.commit()
    }

    private fun showSelected(@IdRes menuId: Int) {
        selectedTab = menuId
        // The search field is hidden on every other tab, and it is shown again only once
        // SearchFragment calls onSearchFragmentLoaded.
        if (menuId != R.id.menu_search) showSearchField(false)
        tabIds.forEach { id -> findViewById<View>(id).isSelected = id == menuId }
    }

    /** The Home tab shows no content of its own here. */
    private fun tabFragment(@IdRes menuId: Int): Fragment? = when (menuId) {
        R.id.menu_search -> SearchFragment()
        SdkR.id.menu_read -> LibraryFragment()
        R.id.menu_profile -> ProfileFragment()
        else -> null
    }

    /**
     * Network callbacks arrive off the main thread, hence runOnUiThread. The fragment is looked up
     * when each callback runs, so whichever tab is showing at that moment is told, and fragments
     * that are not ConnectionListeners are ignored.
     */
    private val connectionCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) =
            runOnUiThread { (tabContent() as? ConnectionListener)?.onConnectionAvailable() }

        override fun onLost(network: Network) =
            runOnUiThread { (tabContent() as? ConnectionListener)?.onConnectionLost() }
    }

    private fun tabContent(): Fragment? = supportFragmentManager.findFragmentById(R.id.home_fragment_container)

    private fun searchFragment() = tabContent() as? SearchFragment

    /**
     * The toolbar's search field hands a submitted query to the search screen, and the showing
     * tab hears of the connection coming and going.
     */
    private fun setUpSearch() {
        findViewById<SearchView>(R.id.top_searchview).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                searchFragment()?.performSearch(query)
                // Returning true tells SearchView that the submit was handled, so it starts no
                // search intent of its own.
                return true
            }

            // Returning false leaves text changes to SearchView's default handling.
            override fun onQueryTextChange(newText: String) = false
        })
        // Registering can deliver onAvailable straight away when a default network already exists.
        // onDestroy unregisters this same callback object.
        getSystemService(ConnectivityManager::class.java).registerDefaultNetworkCallback(connectionCallback)
    }

    override fun onDestroy() {
        getSystemService(ConnectivityManager::class.java).unregisterNetworkCallback(connectionCallback)
        super.onDestroy()
    }

    /** The search screen is set up: the toolbar shows its search field and back button. */
    override fun onSearchFragmentLoaded() = showSearchField(true)

    private fun showSearchField(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        findViewById<View>(R.id.top_searchview).visibility = visibility
        findViewById<View>(R.id.toolbar_action_back).visibility = visibility
    }

    companion object {
        const val TAB_MENU_ID_EXTRA = "TAB_MENU_ID_EXTRA"

        fun getCallingIntent(context: Context, @IdRes menuId: Int): Intent =
            Intent(context, HomeActivity::class.java)
                .putExtra(TAB_MENU_ID_EXTRA, menuId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}

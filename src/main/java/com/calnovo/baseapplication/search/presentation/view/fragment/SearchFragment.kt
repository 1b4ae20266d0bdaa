/*
 * Runs the search screen. It sets up the SearchView in the host toolbar and fills a container with
 * one of two child fragments: the categories list or the search results. It can instead show an
 * empty-state view, and the presenter's calls to showCategories and showEmptyView pick which of
 * these appears. onSaveInstanceState records the visible child, the typed query, the categories
 * flag and both child references, and onActivityCreated hands the bundle to restoreShowingFragment
 * to rebuild the same screen. Connectivity events are passed to whichever children are held, and
 * keyboard hiding runs as a delayed runnable that a configuration change cancels.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat

import bb.SearchBinding

import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.base.presentation.extension.putFragmentSafe
import com.calnovo.baseapplication.base.presentation.extension.remove
import com.calnovo.baseapplication.base.presentation.extension.replace
import com.calnovo.baseapplication.base.presentation.view.fragment.BaseBindingFragment
import com.calnovo.baseapplication.home.domain.service.ConnectionListener
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.search.presentation.presenter.SearchPresenter
import com.calnovo.baseapplication.search.presentation.view.fragment.categories.CategoriesFragment
import com.calnovo.baseapplication.search.presentation.view.fragment.categories.newInstanceOfCategoriesFragment
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsFragment
import com.calnovo.baseapplication.search.presentation.view.fragment.results.newInstanceOfSearchResultsFragment
import com.calnovo.core.presentation.view.CalnovoToolbar
import ea.AnalyticsTracker
import gb.SearchFragmentListener
import wd.hide
import wd.show

import javax.inject.Inject

/**
 * SearchContract lets the presenter drive what is shown, and ConnectionListener lets the host pass
 * connectivity changes down to the child fragments.
 */
class SearchFragment : BaseBindingFragment<SearchBinding>(), SearchContract, ConnectionListener {
    @Inject
    lateinit var injectedPresenter: SearchPresenter

    /**
     * Set only when the attached context is a HomeActivity; otherwise it stays null and
     * onSearchFragmentLoaded is never called.
     */
    private var listener: SearchFragmentListener? = null

    /**
     * A null reference means the child has not been made yet or was dropped.
     * showCategoriesFragment and hideSearchResultFragment both clear this one, so the next results
     * screen gets a new instance.
     */
    private var searchResultsFragment: SearchResultsFragment? = null
    private var categoriesFragment: CategoriesFragment? = null
    /**
     * Set to true by showCategories and false by showEmptyView. It is saved under
     * "show_categories" so a restore can recreate the categories fragment if it is missing.
     */
    private var shouldShowCategories = false

    /**
     * Hides the soft keyboard of the currently focused view
     */
    private val runnable = Runnable {
        // The runnable is posted with a 50 ms delay by clearSearchFocus, so the fragment may have
        // lost its activity by the time it runs.
        val activity = activity

        if (activity != null && activity.currentFocus != null) {
            val view = activity.currentFocus
            val imm = activity.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager

            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    override fun attachBinding(
        bindingData: MutableList<SearchBinding>,
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        // The one inflated SearchBinding is added to the list that BaseBindingFragment supplies.
        bindingData.add(SearchBinding.inflate(inflater, container, attachToRoot))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The search view is set up before any restore, because restoring can clear or read its
        // text.
        configureSearchView()

        if (savedInstanceState == null) {
            // On a first creation the presenter decides whether the categories are shown.
            getPresenter().shouldShowCategories(true)
        } else {
            // onSaveInstanceState always writes this key, so the non-null cast holds for bundles
            // this class saved.
            shouldShowCategories = savedInstanceState["show_categories"] as Boolean
            restoreShowingFragment(savedInstanceState)
        }

        // Called last, once the children and views have been restored.
        listener?.onSearchFragmentLoaded()
    }

    /**
     * Configure the SearchView fragment
     */
    private fun configureSearchView() {
        // If there is no activity, none of the toolbar setup runs.
        activity?.run {
            val toolbar = findViewById<CalnovoToolbar>(R.id.toolbar)
            toolbar?.findViewById<SearchView>(R.id.top_searchview)?.let { searchView ->
                // Assumes current activity is the searchable activity
                val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
                // Uses the component of the hosting activity, so the searchable configuration
                // comes from that activity's declaration.
                val searchableInfo = searchManager.getSearchableInfo(componentName)
                searchView.setSearchableInfo(searchableInfo)

                // Int.MAX_VALUE removes the width cap, so the field can fill the toolbar.
                searchView.maxWidth = Int.MAX_VALUE

                // Expanded now and never collapsed to an icon, so the text field is always
                // visible.
                searchView.isIconified = false

                searchView.isIconifiedByDefault = false
                searchView.isFocusable = false

                val color = R.color.label
                val hintColor = R.color.tertiary_label
                searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).apply {
                    setTextColor(ContextCompat.getColor(this@run, color))
                    setHintTextColor(ContextCompat.getColor(this@run, hintColor))
                    setHint(R.string.a11y_search_hint)

                    // From API 29, TextView has a public setter for the cursor drawable. Older
                    // versions set the private mCursorDrawableRes field through reflection
                    // instead.
                    if (android.os.Build.VERSION.SDK_INT >= 29) {
                        setTextCursorDrawable(R.drawable.cursor)
                    } else {
                        // Gets the mCursorDrawableRes field from TextView
                        val cursorDrawableRes = TextView::class.java
                            .getDeclaredField("mCursorDrawableRes")
                        cursorDrawableRes.isAccessible = true

                        // Set the cursor drawable
                        cursorDrawableRes.set(this, R.drawable.cursor)
                    }
                }

                // Tint icons
                searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon).let {
                    // SRC_ATOP paints the colour only over the icon's opaque pixels, so the icon
                    // keeps its shape.
                    it.setColorFilter(
                        ContextCompat.getColor(this@run, R.color.label),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
                searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn).let {
                    it.setColorFilter(
                        ContextCompat.getColor(
                            this@run,
                            R.color.high_emphasis
                        ),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    // Gives screen readers a label for the clear button.
                    it.contentDescription = it.context.getString(R.string.a11y_search_clear_button)
                }

                // The search view starts with no focus and no text.
                clearSearchFocus()
                clearSearchText()
            }

            // The toolbar back button returns to the categories and resets the search input.
            toolbar?.findViewById<ImageButton>(R.id.toolbar_action_back)?.apply {
                this.setOnClickListener {
                    getPresenter().shouldShowCategories(true)
                    clearSearchFocus()
                    clearSearchText()
                }

                setColorFilter(
                    ContextCompat.getColor(this@run, R.color.label),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }

    /**
     * Resets the value of the search text
     */
    private fun clearSearchText() {
        activity?.run {
            // Passing false for submit clears the text without firing a query.
            findViewById<SearchView>(R.id.top_searchview)?.setQuery("", false)
        }
    }

    /**
     * Removes the focus from the search input
     */
    private fun clearSearchFocus() {
        withBinding {
            // No-op. For now we are using ConstraintLayout.
        }

        // Remove focus from searchView
        activity?.currentFocus?.run { postDelayed(runnable, 50) }
    }

    /**
     * Hides the empty view
     */
    private fun hideEmptyView() {
        withBinding {
            // The empty state and the error display share errorView, so hiding it removes the
            // empty state.
            viewstubEmptyView.errorView.hide()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is HomeActivity) {
            listener = context
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Categories are checked first. If neither child is visible, the literal "empty_view" is
        // stored, which equals EMPTY_VIEW_KEY. For example, with only results visible,
        // SearchResultsFragment's class name is saved.
        val fragmentShowing = if (categoriesFragment?.isVisible == true) {
            CategoriesFragment::class.java.name
        } else if (searchResultsFragment?.isVisible == true) {
            SearchResultsFragment::class.java.name
        } else {
            "empty_view" // Name of an empty value
        }
        outState.putString(FRAGMENT_SHOWING_KEY, fragmentShowing)

        // Save the current search query
        var query = ""
        activity?.run {
            // Falls back to "" when there is no activity or no search view, so a String is always
            // stored.
            query = findViewById<SearchView>(R.id.top_searchview)?.query?.toString() ?: ""
        }
        outState.putString(SEARCH_QUERY_KEY, query)
        outState.putBoolean("show_categories", shouldShowCategories)

        // The keys match those restoreShowingFragment passes to getFragment.
        childFragmentManager.putFragmentSafe(outState, RESULTS_FRAGMENT, searchResultsFragment)
        childFragmentManager.putFragmentSafe(outState, CATEGORIES_FRAGMENT, categoriesFragment)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (activity?.currentFocus != null) {
            // Cancels a pending keyboard-hide runnable that was posted on the focused view.
            activity?.currentFocus!!.removeCallbacks(runnable)
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, not only on the first creation.
        trackScreen()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Categories are reloaded only for an OK result with request code 1012, and only when a
        // categories fragment is held.
        if (resultCode == Activity.RESULT_OK && requestCode == 1012) {
            categoriesFragment?.run { injectedPresenter?.loadCategories() }
        }
    }

    override fun onDestroy() {
        // Drops both child references when the fragment is destroyed.
        categoriesFragment = null
        searchResultsFragment = null
        super.onDestroy()
    }

    override fun getPresenter(): SearchPresenter {
        return injectedPresenter
    }

    /**
     * Restores the fragment to be shown based on the value of the fragment tag.
     *
     * @param savedInstanceState Bundle with the fragment tag
     */
    private fun restoreShowingFragment(savedInstanceState: Bundle) {
        // Read back under the same keys used when saving. The nullable casts accept a child that
        // was not stored.
        categoriesFragment = childFragmentManager.getFragment(
            savedInstanceState,
            CATEGORIES_FRAGMENT
        ) as CategoriesFragment?
        searchResultsFragment = childFragmentManager.getFragment(
            savedInstanceState,
            RESULTS_FRAGMENT
        ) as SearchResultsFragment?

        if (shouldShowCategories && categoriesFragment == null) {
            // If the categories were meant to show but no fragment was saved, a new one is created
            // so the screen is not left empty.
            categoriesFragment = newInstanceOfCategoriesFragment()
        }

        // The safe cast yields null for a missing key, and then no branch matches and nothing is
        // shown.
        val fragmentShowing = savedInstanceState[FRAGMENT_SHOWING_KEY] as? String
        if (fragmentShowing == CategoriesFragment::class.java.name) {
            showCategoriesFragment(true)
        } else if (fragmentShowing == SearchResultsFragment::class.java.name) {
            // onSaveInstanceState always stores the query, so this cast holds for this class's
            // bundles.
            showSearchResultsFragment(savedInstanceState[SEARCH_QUERY_KEY] as String)
        } else if (fragmentShowing == EMPTY_VIEW_KEY) {
            showEmptyView()
        }
    }

    override fun showCategories(clearText: Boolean) {
        // The flag is set first, then the empty state is hidden, then the categories are put in
        // the container.
        shouldShowCategories = true
        hideEmptyView()
        showCategoriesFragment(clearText)
    }

    override fun showEmptyView() {
        // Cleared so that a later restore does not create a categories fragment.
        shouldShowCategories = false

        withBinding {
            // The search empty state shows no call-to-action button.
            viewstubEmptyView.emptyStateViewCtaB.hide()

            viewstubEmptyView
                .emptyStateViewTitleTv
                .text = getString(R.string.search_title)

            viewstubEmptyView
                .emptyStateViewMessageTv
                .text = getString(R.string.search_message)

            viewstubEmptyView
                .emptyStateViewImageIv
                .setImageResource(R.drawable.empty_state_search)

            // Hide search results fragment
            hideSearchResultFragment()

            // Shown only after its text and image are set and the results fragment is removed.
            viewstubEmptyView.errorView.show()
        }
    }

    /**
     * Shows the Categories fragment
     *
     * @param clearText Flag to whether clear search query text or not
     */
    private fun showCategoriesFragment(clearText: Boolean) {
        if (clearText) {
            clearSearchFocus()
            clearSearchText()
        }

        // The results reference is dropped because the replace below takes that fragment out of
        // the container.
        searchResultsFragment = null

        if (categoriesFragment == null) {
            categoriesFragment = newInstanceOfCategoriesFragment()
        }

        childFragmentManager.replace(R.id.search_fragment_container, categoriesFragment)
        // Only the results screen asks for options-menu items; the categories and empty screens
        // turn them off.
        setHasOptionsMenu(false)
    }

    /**
     * Shows the Results fragment
     *
     * If the results fragment is visible, a new search is performed;
     * otherwise only its query is updated.
     *
     * @param query Query to search
     */
    private fun showSearchResultsFragment(query: String) {
        // A new instance gets the query as an argument. Since it is not visible yet, the branch
        // below also calls updateSearchQuery with the same query.
        if (searchResultsFragment == null) {
            searchResultsFragment =
                newInstanceOfSearchResultsFragment(query)
        }

        searchResultsFragment?.run {
            if (isVisible) {
                performSearch(query)
            } else {
                updateSearchQuery(query)
            }
        }

        childFragmentManager.replace(R.id.search_fragment_container, searchResultsFragment)
        setHasOptionsMenu(true)
    }

    /**
     * Hides the search results fragment
     */
    private fun hideSearchResultFragment() {
        clearSearchFocus()
        clearSearchText()

        // The results fragment is removed, and its reference cleared, so the next search makes a
        // new instance.
        childFragmentManager.remove(searchResultsFragment)

        searchResultsFragment = null

        setHasOptionsMenu(false)
    }

    /**
     * Perform a search with a given query
     *
     * @param query Query to search
     */
    fun performSearch(query: String?) {
        hideEmptyView()
        hideErrorView()
        clearSnackBar()
        clearSearchFocus()

        // The views are reset whatever the query is, but a search runs only for two or more
        // characters. For example, "a" or null stops here and "ab" continues.
        if (query != null && query.length >= 2) {
            activity?.run {
                // Shows the query in the toolbar without submitting it again.
                findViewById<SearchView>(R.id.top_searchview)?.setQuery(query, false)
            }

            showSearchResultsFragment(query)
        }
    }

    override fun onConnectionAvailable() {
        // Only children that are added receive onConnectionAvailable, while onConnectionLost below
        // goes to any child that is held.
        if (categoriesFragment?.isAdded == true) {
            categoriesFragment?.onConnectionAvailable()
        }

        if (searchResultsFragment?.isAdded == true) {
            searchResultsFragment?.onConnectionAvailable()
        }
    }

    override fun onConnectionLost() {
        categoriesFragment?.onConnectionLost()
        searchResultsFragment?.onConnectionLost()
    }

    /**
     * Tracks the search screen view
     */
    fun trackScreen(vararg contentPairs: String?) {
        // Both names come from string resources and are sent through AnalyticsTracker.
        val screenName = getString(R.string.an_search)
        val screenClass = getString(R.string.an_search_query)

        AnalyticsTracker.track(screenName, screenClass)
    }

    companion object {
        private const val FRAGMENT_SHOWING_KEY = "showing_fragment"
        private const val CATEGORIES_FRAGMENT = "categories_fragment"
        private const val RESULTS_FRAGMENT = "results_fragment"
        private const val SEARCH_QUERY_KEY = "search_query"
        /**
         * Equal to the literal that onSaveInstanceState writes when neither child is visible.
         */
        private const val EMPTY_VIEW_KEY = "empty_view"
    }
}

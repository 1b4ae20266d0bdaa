/*
 * Search results list. The query lives in the fragment's arguments, so load(), retry and
 * reconnection all repeat the latest query. performSearch replaces the query and searches at once,
 * while updateSearchQuery only replaces it for the next load. When nothing matches, the parent
 * SearchFragment's presenter shows the empty view instead of rows.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.results

import android.os.Bundle
import com.calnovo.baseapplication.search.presentation.presenter.SearchResultsPresenter
import com.calnovo.baseapplication.search.presentation.view.fragment.SearchFragment
import com.calnovo.baseapplication.search.presentation.view.fragment.SearchListContract
import com.calnovo.baseapplication.search.presentation.view.fragment.SearchListFragment
import com.calnovo.services.model.response.IssueItemDto
import javax.inject.Inject

interface SearchResultsContract : SearchListContract {
    fun showResults(issues: List<IssueItemDto>)

    fun showNoResults()
}

/**
 * Key of the query in the fragment's arguments bundle.
 */
private const val QUERY_KEY = "query"

/**
 * Creating the fragment this way makes sure arguments exist, so later query updates have a bundle
 * to write to.
 */
fun newInstanceOfSearchResultsFragment(query: String) =
    SearchResultsFragment().apply { arguments = Bundle().apply { putString(QUERY_KEY, query) } }

/** The issues that match the query, which the fragment's arguments keep. */
class SearchResultsFragment : SearchListFragment(), SearchResultsContract {
    @Inject
    lateinit var injectedPresenter: SearchResultsPresenter

    /**
     * With no arguments or no stored query, the search runs with an empty string.
     */
    override fun load() = injectedPresenter.search(arguments?.getString(QUERY_KEY).orEmpty())

    fun performSearch(query: String) {
        updateSearchQuery(query)
        // Because the query is stored first, a later retry or reconnection repeats this query.
        load()
    }

    fun updateSearchQuery(query: String) {
        // Does nothing when the fragment has no arguments.
        arguments?.putString(QUERY_KEY, query)
    }

    /**
     * The publication name becomes the row title and the issue name its subtitle.
     */
    override fun showResults(issues: List<IssueItemDto>) =
        showRows(issues.map { it.publicationName to it.name })

    /** The search screen shows its empty view in place of the results. */
    override fun showNoResults() {
        (parentFragment as? SearchFragment)?.injectedPresenter?.shouldShowCategories(false)
    }

    /**
     * The injected presenter is what the base fragment gets as this screen's presenter.
     */
    override fun getPresenter() = injectedPresenter
}

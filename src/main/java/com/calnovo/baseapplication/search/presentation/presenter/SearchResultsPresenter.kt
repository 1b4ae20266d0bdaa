/*
 * Runs one search at a time through SearchService and routes the outcome to the results view. The
 * outcome is either the issues found, the no-results state or the load error.
 */
package com.calnovo.baseapplication.search.presentation.presenter

import com.calnovo.baseapplication.search.data.SearchService
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsContract
import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import kotlinx.coroutines.Job
import javax.inject.Inject

class SearchResultsPresenter @Inject constructor(
    private val view: SearchResultsContract,
    private val searchService: SearchService,
    private val dispatchers: CoroutineDispatchers
) : BasePresenter() {
    /**
     * Job of the latest search, kept so that the next query can cancel it. It is null until the
     * first search.
     */
    private var search: Job? = null

    /** Searches the query in place of the search running; one that finds nothing shows no results. */
    fun search(query: String) {
        // The previous search's job is cancelled before the new one starts, so only the latest
        // query is left running.
        search?.cancel()
        search = runTask(
            { searchService.search(query) },
            onSuccess = { if (it.isEmpty()) view.showNoResults() else view.showResults(it) },
            onError = { view.showLoadError() },
            dispatchers = dispatchers
        )
    }
}

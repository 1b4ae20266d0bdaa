/*
 * Switches the search screen between its categories list and the empty view of a search.
 */
package com.calnovo.baseapplication.search.presentation.presenter

import com.calnovo.baseapplication.search.presentation.view.fragment.SearchContract
import com.calnovo.core.presentation.presenter.BasePresenter
import javax.inject.Inject

class SearchPresenter @Inject constructor(private val view: SearchContract) : BasePresenter() {

    /** Shows the categories with the query cleared, or else the empty view of a search. */
    fun shouldShowCategories(show: Boolean) {
        // The true path passes true for clearText. The false path is what SearchResultsFragment
        // triggers when a search finds nothing.
        if (show) view.showCategories(true) else view.showEmptyView()
    }
}

/*
 * What SearchPresenter drives: the categories list, optionally clearing the query, or the empty
 * view.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment

/** The search screen: the categories, or the empty view of a search that found nothing. */
interface SearchContract {
    fun showCategories(clearText: Boolean)

    fun showEmptyView()
}

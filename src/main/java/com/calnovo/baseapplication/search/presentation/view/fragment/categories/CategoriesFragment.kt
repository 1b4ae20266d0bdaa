/*
 * Categories list of the search screen. load() asks the injected CategoriesPresenter, which
 * answers through showCategories or showLoadError.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.categories

import com.calnovo.baseapplication.search.presentation.presenter.CategoriesPresenter
import com.calnovo.baseapplication.search.presentation.view.fragment.SearchListContract
import com.calnovo.baseapplication.search.presentation.view.fragment.SearchListFragment
import javax.inject.Inject

interface CategoriesContract : SearchListContract {
    fun showCategories(categories: List<String>)
}

fun newInstanceOfCategoriesFragment() = CategoriesFragment()

/** The categories of the current newsstand, shown while no search is. */
class CategoriesFragment : SearchListFragment(), CategoriesContract {
    // lateinit: it must be injected before onActivityCreated calls load(), or the access throws.
    @Inject
    lateinit var injectedPresenter: CategoriesPresenter

    override fun load() = injectedPresenter.loadCategories()

    // Each name becomes a row with a null subtitle, so only the title line shows.
    override fun showCategories(categories: List<String>) = showRows(categories.map { it to null })

    // The injected presenter is what the base fragment gets as this screen's presenter.
    override fun getPresenter() = injectedPresenter
}

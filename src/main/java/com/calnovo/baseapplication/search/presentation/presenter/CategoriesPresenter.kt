/*
 * Loads the category names through SearchService with runTask on the injected dispatchers. It
 * hands the names to the view or reports the failure.
 */
package com.calnovo.baseapplication.search.presentation.presenter

import com.calnovo.baseapplication.search.data.SearchService
import com.calnovo.baseapplication.search.presentation.view.fragment.categories.CategoriesContract
import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import javax.inject.Inject

class CategoriesPresenter @Inject constructor(
    private val view: CategoriesContract,
    private val searchService: SearchService,
    private val dispatchers: CoroutineDispatchers
) : BasePresenter() {

    fun loadCategories() {
        // The error callback ignores the error itself and only calls showLoadError, which shows
        // the list's retry view.
        runTask({ searchService.getCategories() }, view::showCategories, { view.showLoadError() },
            dispatchers)
    }
}

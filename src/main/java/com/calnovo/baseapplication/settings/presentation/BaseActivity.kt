/*
 * Activity base that injects itself from the app graph and destroys its presenter with the
 * activity. It also remembers the last error view it showed, so that hideErrorView can hide it
 * later.
 */
package com.calnovo.baseapplication.settings.presentation

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.calnovo.baseapplication.CalnovoApplication
import com.calnovo.core.presentation.presenter.BasePresenter
import wd.UiUtils
import wd.hide

/**
 * Base of the screens with a presenter: the app's graph injects the screen before it is created,
 * and the presenter is destroyed with it.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract val presenter: BasePresenter

    /**
     * The last view passed to showNetworkErrorView. Until then it is null, and hideErrorView does
     * nothing.
     */
    private var errorView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as CalnovoApplication).graph.inject(this)
        // The injection above runs before super.onCreate, so the presenter is set before anything
        // created there uses it.
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The presenter is destroyed before the activity's own teardown runs.
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Shows the network error in an error view (an error_view layout), whose button runs retry.
     */
    fun showNetworkErrorView(errorView: View, retry: () -> Unit) {
        UiUtils.showNetworkErrorView(errorView, retry)
        // Remembered only after UiUtils has set the view up, for hideErrorView to hide later.
        this.errorView = errorView
    }

    fun hideErrorView() {
        errorView?.hide()
    }
}

package com.calnovo.baseapplication.settings.presentation

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import bb.ErrorViewBinding
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.CalnovoApplication
import com.calnovo.core.presentation.presenter.BasePresenter
import wd.hide
import wd.show

/**
 * Base of the screens with a presenter: the app's graph injects the screen before it is created,
 * and the presenter is destroyed with it.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract val presenter: BasePresenter

    private var errorView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as CalnovoApplication).graph.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Shows the network error in an error view (an error_view layout), whose button runs retry.
     */
    fun showNetworkErrorView(errorView: View, retry: () -> Unit) {
        ErrorViewBinding.bind(errorView).apply {
            emptyStateViewTitleTv.setText(R.string.error_view_network_title)
            emptyStateViewMessageTv.setText(R.string.network_error)
            emptyStateViewImageIv.setImageResource(R.drawable.ic_no_connection)
            emptyStateViewCtaB.setText(R.string.retry)
            emptyStateViewCtaB.setOnClickListener { retry() }
            emptyStateViewCtaB.show()
        }
        errorView.show()
        this.errorView = errorView
    }

    fun hideErrorView() {
        errorView?.hide()
    }
}

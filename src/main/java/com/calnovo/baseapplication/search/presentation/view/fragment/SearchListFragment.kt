/*
 * Shared list fragment of the search screen. Subclasses supply load(), which runs once the
 * activity is created and again on retry or when the connection returns. Their presenters answer
 * with rows through showRows or with showLoadError. loadFailed is the only state: a failed load
 * sets it, shown rows clear it, and a returning connection reloads only while it is set. Rows are
 * (title, subtitle) pairs drawn by a private adapter over the platform's two-line list item
 * layout.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bb.SearchListBinding
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.base.presentation.view.fragment.BaseBindingFragment
import com.calnovo.baseapplication.home.domain.service.ConnectionListener
import wd.UiUtils

interface SearchListContract {
    fun showLoadError()
}

/**
 * A list of the search screen loaded from the backend when its view is made: rows of a title and
 * an optional subtitle, or the network error, whose retry loads again, as does a connection that
 * comes back after a failed load.
 */
abstract class SearchListFragment : BaseBindingFragment<SearchListBinding>(), SearchListContract,
    ConnectionListener {

    /**
     * True from a showLoadError until the next showRows.
     */
    private var loadFailed = false

    /**
     * Starts the subclass's request. The answer must come back as showRows, through the subclass,
     * or as showLoadError.
     */
    protected abstract fun load()

    override fun attachBinding(
        bindingData: MutableList<SearchListBinding>,
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        bindingData.add(SearchListBinding.inflate(inflater, container, attachToRoot))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loading starts here, once the activity exists, not when the binding is inflated.
        load()
    }

    protected fun showRows(rows: List<Pair<String, String?>>) {
        // A successful load clears the failure flag, so a later reconnection does not reload.
        loadFailed = false
        // Hides any error view left from an earlier failed load.
        hideErrorView()
        withBinding {
            // A new layout manager and adapter are set on each call, so every result rebuilds the
            // list.
            recyclerView.layoutManager = LinearLayoutManager(root.context)
            recyclerView.adapter = RowsAdapter(rows)
        }
    }

    override fun showLoadError() {
        loadFailed = true
        withBinding {
            // Clearing the adapter removes stale rows from behind the error view. The error view's
            // retry calls load() again.
            recyclerView.adapter = null
            showNetworkErrorView(viewstubErrorView.errorView) { load() }
        }
    }

    override fun onConnectionAvailable() {
        // Only a failed list reloads; a list already showing rows stays as it is.
        if (loadFailed) load()
    }

    override fun onConnectionLost() {
        // Losing the connection only warns with a snackbar, and the rows shown stay.
        activity?.let { UiUtils.showSnackbar(it, getString(R.string.network_error))?.show() }
    }

    /**
     * Holds the rows it was built with; new results replace the whole adapter rather than updating
     * this one.
     */
    private class RowsAdapter(private val rows: List<Pair<String, String?>>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_2, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = rows[position].first
            holder.itemView.findViewById<TextView>(android.R.id.text2).apply {
                text = rows[position].second
                // A null or empty subtitle hides the second line. Category rows pass null, so they
                // show one line.
                visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

        override fun getItemCount() = rows.size
    }
}

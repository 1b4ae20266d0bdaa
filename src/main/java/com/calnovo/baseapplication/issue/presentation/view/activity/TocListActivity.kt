/*
 * Shows the table of contents for one issue as a staggered grid that a presenter fills. onCreate
 * reads the issue and publication ids from the intent, sets up the toolbar, grid and
 * swipe-to-refresh, then asks the presenter for the list. The presenter answers through the view
 * callbacks for the list, loading state and errors. dataSet is shared with the adapter, so each
 * change to it is followed by notifyDataSetChanged. Tapping an entry passes both ids, the entry id
 * and its position to the presenter, which opens the story.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import bb.ActivityTocListBinding

import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.issue.presentation.view.adapter.IssueTocAdapter
import com.calnovo.core.presentation.view.CalnovoToolbar

import nb.IssueTocItem
import nb.IssueTocList

import sb.TocListView
import sb.TocListPresenter

import wd.UiUtils
import wd.RecyclerViewUtils

import yd.MarginItemDecoration

import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialog

import com.calnovo.baseapplication.settings.presentation.BaseActivity
import javax.inject.Inject

class TocListActivity : BaseActivity(), TocListView, IssueTocAdapter.OnTocIssueClickListener {

    @Inject public override lateinit var presenter: TocListPresenter
    private lateinit var binding: ActivityTocListBinding

    private var toolbar: CalnovoToolbar? = null

    /**
     * The adapter holds this same list, so it must be changed in place rather than replaced.
     */
    private val dataSet = arrayListOf<IssueTocItem>()
    private val adapter by lazy { IssueTocAdapter(this, dataSet, this) }
    /**
     * -1 marks a missing intent extra, and loadIssues treats it as an error instead of requesting
     * data.
     */
    private var issueId = -1
    private var publicationId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTocListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The ids must be read before loadIssues and trackScreen, which both use them.
        getIntentParams()
        setupToolbar()
        setupRecyclerView()
        setupSwipeToRefresh()
        loadIssues()

        presenter.trackScreen(issueId, publicationId)
    }

    private fun getIntentParams() {
        issueId = intent.getIntExtra("EXTRA_ISSUE_ID", -1)
        publicationId = intent.getIntExtra("EXTRA_PUBLICATION_ID", -1)
    }

    private fun hideTocList() {
        dataSet.clear()
        adapter.notifyDataSetChanged()
    }

    private fun loadIssues() {
        hideErrorView()
        // Example: with no EXTRA_ISSUE_ID, issueId stays -1, so the error view with retry is shown
        // and the presenter is never called.
        if (issueId != -1) {
            presenter.getIssueTocInformationList(issueId)
        } else {
            onUnexpectedError()
        }
    }

    private fun onError() {
        hideTocList()
        // Retry runs loadIssues again, which hides this error view before it loads.
        showNetworkErrorView(binding.viewstubErrorView.errorView) { loadIssues() }
    }

    private fun setupRecyclerView() = with(binding.recyclerView) {
        // The column count comes from an integer resource, so it can differ by device
        // configuration.
        layoutManager = StaggeredGridLayoutManager(resources.getInteger(R.integer.articles_column_count), StaggeredGridLayoutManager.VERTICAL)

        addItemDecoration(MarginItemDecoration(this@TocListActivity, com.calnovo.sdk.R.dimen.grid_item_margin))

        adapter = this@TocListActivity.adapter
        RecyclerViewUtils.disableAnimations(this)
    }

    private fun setupSwipeToRefresh() {
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        // Pull-to-refresh repeats the full load with the same issue id.
        binding.swipeRefreshLayout.setOnRefreshListener { loadIssues() }
    }

    private fun setupToolbar() {
        toolbar = findViewById<CalnovoToolbar>(R.id.toolbar)
        toolbar?.let { toolbar ->
            toolbar.setupWithActivity(this).showBackButton(true).showTitle(true).setToolbarTitle(getString(R.string.in_this_issue_title))
        }
    }

    override fun hideLoading() {
        // This only stops the swipe indicator. The separate progress overlay is closed by
        // hideProgressLoading.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun hideProgressLoading() {
        UiUtils.hideLoading(this)
    }

    override fun onNetworkError() {
        onError()
    }

    override fun onTocIssueClicked(view: View, issueToc: IssueTocItem, position: Int) {
        val screenAnalyticsName = getString(R.string.an_screen_issue_stories_list)
        val listName = getString(R.string.an_list_recent_issues)
        presenter.openStory(publicationId, issueId, issueToc.id, listName, position, screenAnalyticsName)
    }

    override fun onUnexpectedError() {
        onError()
    }
    override fun showForbiddenDownloadError(type: Int, resourceCode: Int) {
        ForbiddenDownloadDialog.newInstance(type, resourceCode).show(supportFragmentManager, ForbiddenDownloadDialog.TAG)
    }

    override fun showLoading(showRemainingView: Boolean) {
        // The grid returns to its first entry before the spinner shows, so reloaded content is
        // seen from the top.
        RecyclerViewUtils.scrollToTop(binding.recyclerView)
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun showProgressLoading() {
        UiUtils.showLoading(this)
    }

    override fun showTocList(issueTocInformationList: IssueTocList) {
        // Clearing first makes each result replace the previous entries, so a refresh does not
        // duplicate items.
        dataSet.clear()
        dataSet.addAll(issueTocInformationList.items)
        adapter.notifyDataSetChanged()
    }
}

/*
 * Hosts the issue profile. onCreate inflates the layout, wires every button and both lists to
 * MagazineProfilePresenter, then starts it with the intent extras. The presenter calls back
 * through the MagazineProfileView methods. These fill the header, swap the read button against the
 * purchase buttons and refill the two lists in place. Each list is an ArrayList field shared with
 * its adapter, so updates clear it, refill it and then notify.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bb.ActivityMagazineProfileBinding
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.issue.presentation.presenter.MagazineProfilePresenter
import com.calnovo.baseapplication.issue.presentation.presenter.MagazineProfileView
import com.calnovo.baseapplication.issue.presentation.view.adapter.IssueTocAdapter
import com.calnovo.baseapplication.settings.presentation.BaseActivity
import com.calnovo.services.model.response.IssueItemDto
import nb.IssueTocItem
import qb.IssueViewParams
import qb.Recommendation
import wd.UiUtils
import wd.hide
import wd.show
import javax.inject.Inject

/**
 * The profile of an issue: EXTRA_ISSUE_VIEW holds its IssueViewParams, EXTRA_OPEN_READER asks to
 * open the reader on back, EXTRA_PARAM_ORIGIN names where it was opened from.
 */
class MagazineProfileActivity : BaseActivity(), MagazineProfileView, IssueTocAdapter.OnTocIssueClickListener {

    /**
     * Injected; it overrides the presenter property declared in BaseActivity.
     */
    @Inject
    public override lateinit var presenter: MagazineProfilePresenter
    private lateinit var binding: ActivityMagazineProfileBinding
    /**
     * The same list instance the contents adapter holds; being a val, it is refilled rather than
     * replaced.
     */
    private val stories = arrayListOf<IssueTocItem>()
    /**
     * Read by RecommendationsAdapter at bind time.
     */
    private val recommendations = arrayListOf<Recommendation>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMagazineProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            toolbar.setupWithActivity(this@MagazineProfileActivity).showBackButton(true).showTitle(true)
                .setToolbarTitle(getString(R.string.issue_profile_title))
            readButton.setOnClickListener { presenter.read() }
            shareButton.setOnClickListener { presenter.share() }
            issueButtons.singleIssueButton.setOnClickListener { presenter.buySingleIssue() }
            issueButtons.subscribeButton.setOnClickListener { presenter.subscribe() }
            tocPreview.tvTitle.setText(R.string.in_this_issue_title)
            tocPreview.tvViewAll.setOnClickListener { presenter.viewAll() }
            // Both adapters are set before presenter.start, so results coming back from start have
            // an adapter to notify.
            tocPreview.recyclerView.adapter = IssueTocAdapter(this@MagazineProfileActivity, stories, this@MagazineProfileActivity)
            recommendations.tvTitle.setText(R.string.recommendations_title)
            // The recommendations section has no full list, so its View all link is hidden.
            recommendations.tvViewAll.hide()
            recommendations.recyclerView.adapter = RecommendationsAdapter()
        }
        // EXTRA_ISSUE_VIEW must be present, because a missing extra makes the cast to a non-null
        // IssueViewParams throw. EXTRA_OPEN_READER defaults to false, and the origin may be null.
        presenter.start(intent.getSerializableExtra(EXTRA_ISSUE_VIEW) as IssueViewParams,
            intent.getBooleanExtra(EXTRA_OPEN_READER, false), intent.getStringExtra(EXTRA_PARAM_ORIGIN))
    }

    /**
     * Every finish passes through leave first, so a profile opened from the reader can reopen it
     * before the screen closes.
     */
    override fun finish() {
        presenter.leave()
        super.finish()
    }

    override fun showIssue(issue: IssueItemDto, canRead: Boolean) = with(binding) {
        hideErrorView()
        profileInfoGhostMode.root.hide()
        publicationName.text = issue.publicationName
        issueName.text = issue.name
        issueDescription.text = issue.description
        // Share appears only once an issue is loaded, matching the presenter's share, which needs
        // the issue.
        shareButton.show()
        // The read button and the purchase buttons exclude each other: an owned issue shows read,
        // any other shows single issue and subscribe.
        readButton.visibility = if (canRead) View.VISIBLE else View.GONE
        issueButtons.root.visibility = if (canRead) View.GONE else View.VISIBLE
    }

    override fun showIssueError() {
        binding.profileInfoGhostMode.root.hide()
        // Retry reloads only the issue, not the contents or the recommendations.
        showNetworkErrorView(binding.profileErrorView.errorView) { presenter.loadIssue() }
    }

    override fun showTocPreview(stories: List<IssueTocItem>) {
        this.stories.clear()
        this.stories.addAll(stories)
        binding.tocPreview.recyclerView.adapter?.notifyDataSetChanged()
        // An empty list, as sent after a failed load, hides the whole section.
        binding.tocPreview.root.visibility = if (stories.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun showRecommendations(recommendations: List<Recommendation>) {
        this.recommendations.clear()
        this.recommendations.addAll(recommendations)
        binding.recommendations.recyclerView.adapter?.notifyDataSetChanged()
        binding.recommendations.root.visibility = if (recommendations.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun showPurchaseUnavailable() {
        UiUtils.showSnackbar(this, getString(R.string.purchase_unavailable))?.show()
    }

    override fun onTocIssueClicked(view: View, issueToc: IssueTocItem, position: Int) = presenter.openStory(issueToc, position)

    /**
     * Each row is a plain TextView formatted with the publication and issue names; the position
     * bound here is the one sent to the presenter on a tap.
     */
    private inner class RecommendationsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(this@MagazineProfileActivity)) {}

        override fun getItemCount() = recommendations.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val recommendation = recommendations[position]
            (holder.itemView as TextView).text =
                getString(R.string.recommendation_text, recommendation.publicationName, recommendation.issueName)
            holder.itemView.setOnClickListener { presenter.openRecommendation(recommendation, position) }
        }
    }

    companion object {
        const val EXTRA_ISSUE_VIEW = "EXTRA_ISSUE_VIEW"
        const val EXTRA_OPEN_READER = "EXTRA_OPEN_READER"
        const val EXTRA_PARAM_ORIGIN = "EXTRA_PARAM_ORIGIN"
    }
}

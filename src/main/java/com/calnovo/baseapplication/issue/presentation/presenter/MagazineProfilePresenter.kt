/*
 * Drives the issue profile through MagazineProfileView. start stores the params and fires three
 * background loads: the issue, its contents and its recommendations. Each load reports to the view
 * on success, or with an empty or error state on failure. The loaded issue is kept so sharing and
 * purchase tracking can read its names. Because every issue method reads params, start must run
 * first.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.base.presentation.navigation.AppNavigator
import com.calnovo.baseapplication.issue.domain.magazineprofile.MagazineProfileInteractor
import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import com.calnovo.core.domain.repository.ResourcesRepository
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.IssueItemDto
import nb.IssueTocItem
import qb.IssueViewParams
import qb.Recommendation
import ra.CalnovoSdkRepository
import ve.NewsstandsService
import javax.inject.Inject

/**
 * Callbacks the presenter uses to render each part of the profile; the contents and recommendation
 * lists arrive empty when their load fails.
 */
interface MagazineProfileView {
    /** canRead: the issue is the user's; else it is offered for sale. */
    fun showIssue(issue: IssueItemDto, canRead: Boolean)
    fun showIssueError()
    fun showTocPreview(stories: List<IssueTocItem>)
    fun showRecommendations(recommendations: List<Recommendation>)
    fun showPurchaseUnavailable()
}

/**
 * The profile of an issue: the issue from the backend, its first stories and the issues
 * recommended with it; reading, sharing and the purchase buttons, which are only tracked since
 * nothing can be bought.
 */
class MagazineProfilePresenter @Inject constructor(
    private val view: MagazineProfileView,
    private val magazineProfileInteractor: MagazineProfileInteractor,
    private val newsstandsService: NewsstandsService,
    private val calnovoSdkRepository: CalnovoSdkRepository,
    private val appNavigator: AppNavigator,
    private val resourcesRepository: ResourcesRepository,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter() {
    private lateinit var params: IssueViewParams
    /**
     * Set by start; leave reads it to decide whether to reopen the reader.
     */
    private var openReaderOnBack = false
    private var sourceScreen = ""
    /**
     * Null until loadIssue succeeds; while it is null, share does nothing and purchase tracking
     * sends an empty publication name.
     */
    private var issue: IssueItemDto? = null
    /**
     * Both getters read params, so touching them before start throws for the uninitialized
     * lateinit.
     */
    private val issueId get() = params.issueId
    private val publicationId get() = params.publicationId
    private val profileScreen get() = resourcesRepository.getString(R.string.an_screen_issue_profile)

    /** origin names the entry when the params have no source screen. */
    fun start(params: IssueViewParams, openReaderOnBack: Boolean, origin: String?) {
        // Params are stored before anything else because loadIssue and the loads below read
        // issueId and publicationId from them.
        this.params = params
        this.openReaderOnBack = openReaderOnBack
        // With no source screen in the params and a null origin, sourceScreen becomes the empty
        // string.
        sourceScreen = params.sourceScreen ?: origin.orEmpty()
        loadIssue()
        runTask({ magazineProfileInteractor.getIssueTocInformationList(issueId) },
            onSuccess = { view.showTocPreview(it?.items?.take(TOC_PREVIEW_SIZE).orEmpty()) },
            onError = { view.showTocPreview(emptyList()) }, dispatchers = coroutineDispatchers)
        runTask({
            magazineProfileInteractor.getRecommendations(publicationId)
                ?.map { Recommendation(it.id, it.publicationId, it.name, it.publicationName) }
        }, onSuccess = { recommendations ->
            view.showRecommendations(recommendations.orEmpty())
            if (!recommendations.isNullOrEmpty()) magazineProfileInteractor.trackShowRecommendActionEventYusp(recommendations)
        }, onError = { view.showRecommendations(emptyList()) }, dispatchers = coroutineDispatchers)
    }

    /**
     * Also the retry target of the activity's error view; each success replaces the stored issue
     * and redraws it.
     */
    fun loadIssue() {
        runTask({ newsstandsService.getIssue(issueId) }, onSuccess = {
            issue = it
            view.showIssue(it, calnovoSdkRepository.isInLibrary(issueId))
            magazineProfileInteractor.trackOpenIssueProfileEvent(issueId, publicationId, it.publicationName, sourceScreen)
        }, onError = { view.showIssueError() }, dispatchers = coroutineDispatchers)
    }

    fun read() {
        runTask({ magazineProfileInteractor.openReader(issueId, publicationId, false) }, dispatchers = coroutineDispatchers)
    }

    /** Leaving a profile opened from the reader asks for, goes back to that issue in the reader. */
    fun leave() {
        if (openReaderOnBack) calnovoSdkRepository.openReader(issueId)
    }

    /**
     * The ids come from params, the issue and publication names from the loaded issue.
     */
    fun share() {
        issue?.let { magazineProfileInteractor.shareMagazine(issueId, it.name, publicationId, it.publicationName) }
    }

    fun viewAll() {
        magazineProfileInteractor.trackOpenTocListClickEvent(issueId, publicationId)
        appNavigator.navigateToTocList(issueId, publicationId)
    }

    fun openStory(story: IssueTocItem, position: Int) {
        // The story id goes into the tracking call; the article itself is opened in the
        // background.
        magazineProfileInteractor.trackClickIssueProfileCard(publicationId, issueId, null, position,
            resourcesRepository.getString(R.string.an_list_issue_stories), profileScreen, story.id)
        runTask({ magazineProfileInteractor.openArticle(issueId, publicationId) }, dispatchers = coroutineDispatchers)
    }

    fun openRecommendation(recommendation: Recommendation, position: Int) {
        magazineProfileInteractor.trackClickIssueProfileCard(recommendation.publicationId, recommendation.issueId,
            null, position, resourcesRepository.getString(R.string.an_list_recommendations), profileScreen)
        // The new profile gets this screen as its source screen, so its own tracking names this
        // profile as the origin.
        appNavigator.navigateToIssueProfile(IssueViewParams(recommendation.issueId, recommendation.publicationId,
            recommendation.issueName, recommendation.publicationName, profileScreen))
    }

    fun buySingleIssue() = trackPurchase(PurchaseMode.SINGLE_ISSUE, PRODUCT_SINGLE_ISSUE)

    fun subscribe() = trackPurchase(PurchaseMode.SUBSCRIPTION, PRODUCT_SUBSCRIPTION)

    /**
     * Both purchase buttons only record the click with their purchase mode and product type, then
     * tell the view that buying is unavailable; no purchase flow starts.
     */
    private fun trackPurchase(purchaseMode: PurchaseMode, productType: Int) {
        magazineProfileInteractor.trackClickPurchase(issueId, publicationId, productType,
            issue?.publicationName.orEmpty(), null, "", purchaseMode, null, sourceScreen)
        view.showPurchaseUnavailable()
    }

    private companion object {
        const val TOC_PREVIEW_SIZE = 3
        const val PRODUCT_SINGLE_ISSUE = 1
        const val PRODUCT_SUBSCRIPTION = 3
    }
}

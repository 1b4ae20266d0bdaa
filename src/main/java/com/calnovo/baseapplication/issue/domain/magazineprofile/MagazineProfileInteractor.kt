/*
 * Records analytics for a magazine issue profile screen and carries out its reader, article,
 * sharing, table-of-contents, recommendation and download actions. Most tracking methods fill a
 * SparseArray keyed by string resource ids and pass it to CalnovoAnalyticsRepository. The
 * issue-profile-open event instead resolves every key to text for AnalyticsTracker. Alongside
 * these, private helpers launch recommendation events on RecommendationsInteractor through
 * CoroutineLauncher with the injected dispatchers. The suspend methods call the SDK, newsstand or
 * recommendation backends only when the matching ConfigurationRepository or
 * RecommendationsInteractor flag allows it, and otherwise return null or pass no paywall info.
 */
package com.calnovo.baseapplication.issue.domain.magazineprofile

import android.util.SparseArray
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.issue.domain.RecommendationsInteractor
import com.calnovo.sdk.R as SdkR
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.SubscriptionDto
import gf.ShareContent
import nb.IssueTocList
import ob.IssueTocMapper
import com.calnovo.core.domain.repository.ConfigurationRepository
import ra.CalnovoSdkRepository
import com.calnovo.baseapplication.analytics.domain.CalnovoAnalyticsRepository
import com.calnovo.core.domain.repository.ResourcesRepository
import ff.SharingRepository
import be.NewsstandsDatabaseRepository
import ve.NewsstandsService
import fe.ReviewInteractor
import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import vd.CoroutineLauncher
import ea.AnalyticsTracker
import qb.Recommendation
import javax.inject.Inject

/**
 * Holds no mutable state of its own: every method works only from its arguments and the injected
 * repositories, so calls can come in any order.
 */
@Suppress("TooManyFunctions")
class MagazineProfileInteractor @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val recommendationsInteractor: RecommendationsInteractor,
    private val calnovoSdkRepository: CalnovoSdkRepository,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val resourcesRepository: ResourcesRepository,
    private val sharingRepository: SharingRepository,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val newsstandsService: NewsstandsService,
    private val reviewInteractor: ReviewInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) {

    /**
     * Sends the call to the single-issue or the subscription tracking path depending on
     * purchaseMode; frequency, subscriptionDto and bannerCampaignId only reach the subscription
     * path.
     */
    fun trackClickPurchase(
        issueId: Int,
        publicationId: Int,
        productType: Int,
        publicationName: String,
        subscriptionDto: SubscriptionDto?,
        frequency: String,
        purchaseMode: PurchaseMode,
        bannerCampaignId: String?,
        sourceScreen: String,
    ) {
        when (purchaseMode) {
            PurchaseMode.SINGLE_ISSUE -> {
                trackOnClickSingleIssueEvents(issueId, publicationId, productType, sourceScreen)
            }
            PurchaseMode.SUBSCRIPTION -> {
                trackOnClickSubscriptionEvents(issueId, publicationId, productType, subscriptionDto, bannerCampaignId, frequency, sourceScreen)
            }
        }
    }

    /**
     * Keys mix app resource ids with SDK resource ids (SdkR), so both resource sets must define
     * the matching parameter names.
     */
    fun trackClickCheckout(publicationId: Int, issueId: Int, publicationName: String) {
        SparseArray<String>().also {
            it.put(R.string.an_param_publication_id, publicationId.toString())
            it.put(R.string.an_param_issue_id, issueId.toString())
            it.put(SdkR.string.an_param_publication_name, publicationName)
            calnovoAnalyticsRepository.trackCheckoutClick(
                actionId = R.string.an_click_issue_add_library,
                params = it
            )
        }
    }

    fun trackOnOpenCategoryClick(issueId: String, publicationId: String) {
        SparseArray<String>().also {
            it.put(R.string.an_param_issue_id, issueId)
            it.put(R.string.an_param_publication_id, publicationId)
            calnovoAnalyticsRepository.trackClick(
                actionId = R.string.an_click_issue_category,
                params = it
            )
        }
    }

    fun trackOpenIssueProfileEvent(
        issueId: Int,
        publicationId: Int,
        publicationName: String,
        sourceScreen: String
    ) {
        // This event goes through AnalyticsTracker with string keys, so every resource id is resolved
        // to its text here. The SparseArray-based calls instead pass the raw ids.
        val params = HashMap<String, String>().also { params ->
            params[resourcesRepository.getString(R.string.an_param_publication_id)] =
                publicationId.toString()
            params[resourcesRepository.getString(SdkR.string.an_param_publication_name)] =
                publicationName
            params[resourcesRepository.getString(R.string.an_param_issue_id)] = issueId.toString()
            params[resourcesRepository.getString(SdkR.string.an_param_source_screen)] = sourceScreen
        }

        AnalyticsTracker.trackEvent(
            resourcesRepository.getString(R.string.an_event_open_issue_profile), params
        )
        // Besides the analytics event, a recommendation view event for the publication is launched
        // without being awaited.
        trackViewEventYusp(publicationId)
    }

    /**
     * The access type value sent with the read click is the checkout value when isCheckoutAction
     * is true and the entitlement value otherwise.
     */
    private fun trackOpenIssueClickEvent(issueId: Int, publicationId: String, isCheckoutAction: Boolean) {
        SparseArray<String>().also {
            it.put(R.string.an_param_publication_id, publicationId)
            it.put(R.string.an_param_issue_id, issueId.toString())
            it.put(
                R.string.an_param_access_type,
                when (isCheckoutAction) {
                    true -> {
                        calnovoAnalyticsRepository.getAnalyticsValue(R.string.an_value_access_type_checkout)
                    }
                    false -> {
                        calnovoAnalyticsRepository.getAnalyticsValue(R.string.an_value_access_type_entitlement)
                    }
                }
            )
            calnovoAnalyticsRepository.trackClick(
                actionId = R.string.an_click_issue_profile_read,
                params = it
            )
        }
    }

    /**
     * Sends two click events from one SparseArray: the buy click is sent while it holds only issue
     * and publication ids, and source screen and item type are added only after that call, before
     * the purchase click.
     */
    private fun trackOnClickSingleIssueEvents(
        issueId: Int,
        publicationId: Int,
        productType: Int,
        sourceScreen: String,
    ) {
        // The recommendation buy-init event is launched first and receives the issue id, unlike
        // the subscription path, which passes null.
        trackBuyInitEventYusp(publicationId, issueId, productType)
        SparseArray<String>().also {
            it.put(R.string.an_param_issue_id, issueId.toString())
            it.put(R.string.an_param_publication_id, publicationId.toString())
            calnovoAnalyticsRepository.trackClick(
                actionId = R.string.an_click_issue_profile_buy,
                params = it
            )

            it.put(SdkR.string.an_param_source_screen, sourceScreen)
            it.put(
                R.string.an_param_item_type,
                resourcesRepository.getString(R.string.an_param_item_type_single_issue)
            )
            calnovoAnalyticsRepository.trackClick(
                actionId = R.string.an_click_issue_purchase,
                params = it
            )
        }
    }

    /**
     * Sends a subscribe click and then a purchase click from one growing SparseArray; promotion
     * type is added only after the subscribe click has been sent.
     */
    private fun trackOnClickSubscriptionEvents(
        issueId: Int,
        publicationId: Int,
        productType: Int,
        subscriptionDto: SubscriptionDto?,
        bannerCampaignId: String?,
        frequency: String,
        sourceScreen: String,
    ) {
        // Passes null as the issue id because a subscription purchase is not tied to a single
        // issue.
        trackBuyInitEventYusp(publicationId, null, productType)
        SparseArray<String>().also {
            it.put(R.string.an_param_issue_id, issueId.toString())
            it.put(R.string.an_param_publication_id, publicationId.toString())
            it.put(
                R.string.an_param_item_type,
                resourcesRepository.getString(R.string.an_param_item_type_subscription)
            )
            it.put(SdkR.string.an_param_source_screen, sourceScreen)
            // A non-empty banner campaign id wins outright, and in that case the subscription
            // name, type, renewal frequency and issue count are not added at all. Example:
            // bannerCampaignId "" with a subscription whose first price has coupon code "X"
            // records "X" as the campaign id plus the subscription details.
            if (bannerCampaignId?.isNotEmpty() == true) {
                it.put(SdkR.string.an_param_banner_campaign_id, bannerCampaignId)
            } else {
                // When subscriptionDto is null and there is no banner id, only issue, publication,
                // item type and source screen reach the events.
                subscriptionDto?.let { subscription ->
                    subscription.prices?.firstOrNull()?.couponDto?.campaignCode
                        ?.takeIf { code -> code.isNotEmpty() }
                        ?.let { coupon ->
                            it.put(SdkR.string.an_param_banner_campaign_id, coupon)
                        }
                    it.put(SdkR.string.an_param_subscription_name, subscription.product.name)
                    it.put(
                        R.string.an_param_subscription_type,
                        SubscriptionType.getType(subscription.product.type).name
                    )
                    it.put(SdkR.string.an_param_renewal_frequency, frequency)
                    // A product with no credits value is reported as one issue.
                    val credits = subscription.product.credits ?: 1
                    it.put(
                        SdkR.string.an_param_campaign_num_issues,
                        credits.toString()
                    )
                }
            }
            // SparseArray.put replaces the value already stored under this key by the earlier put,
            // so the key holds one entry, not two.
            it.put(SdkR.string.an_param_source_screen, sourceScreen)
            calnovoAnalyticsRepository.trackClick(
                actionId = R.string.an_click_issue_profile_subscribe,
                params = it
            )
            val promotionType = subscriptionDto?.promotionType
            // Only these three promotion types add a promotion parameter; a null subscription or
            // any other type leaves it out of the purchase click.
            when {
                promotionType == PromotionType.FreeTrialOffer -> {
                    it.put(
                        R.string.an_param_promotion_type,
                        calnovoAnalyticsRepository.getAnalyticsValue(R.string.an_value_promotion_free_trial)
                    )
                }
                promotionType == PromotionType.SinglePaymentIntroductoryOffer -> {
                    it.put(
                        R.string.an_param_promotion_type,
                        calnovoAnalyticsRepository.getAnalyticsValue(R.string.an_value_promotion_single_payment)
                    )
                }
                promotionType == PromotionType.RecurrentPaymentIntroductoryOffer -> {
                    it.put(
                        R.string.an_param_promotion_type,
                        calnovoAnalyticsRepository.getAnalyticsValue(R.string.an_value_promotion_recurrent_payment)
                    )
                }
            }
            calnovoAnalyticsRepository.trackClick(
                actionId = R.string.an_click_issue_purchase,
                params = it
            )
        }
    }

    /**
     * Always reports the articles list type, since this click opens the full table of contents
     * list.
     */
    fun trackOpenTocListClickEvent(issueId: Int, publicationId: Int) {
        SparseArray<String>().also {
            it.put(R.string.an_param_publication_id, publicationId.toString())
            it.put(R.string.an_param_issue_id, issueId.toString())
            it.put(
                R.string.an_param_list_type,
                calnovoAnalyticsRepository.getAnalyticsValue(R.string.an_value_issue_profile_list_type_articles)
            )
            calnovoAnalyticsRepository.trackClick(
                actionId = R.string.an_click_issue_profile_view_all,
                params = it
            )
        }
    }

    fun trackOpenIssueMoreInfoEvent(issueId: Int, publicationId: Int) {
        SparseArray<String>().also {
            it.put(R.string.an_param_publication_id, publicationId.toString())
            it.put(R.string.an_param_issue_id, issueId.toString())
            calnovoAnalyticsRepository.trackClick(
                actionId = R.string.an_click_issue_detail_more,
                params = it
            )
        }
    }

    fun trackClickSignInReaderAppEvent() {
        // trackAction sends only the action id, with no parameters.
        calnovoAnalyticsRepository.trackAction(R.string.an_click_sign_in_reader_app)
    }

    fun trackClickStartReadingReaderAppEvent() {
        calnovoAnalyticsRepository.trackAction(R.string.an_click_start_reading_reader_app)
    }

    fun trackStartPurchase() {
        // Unlike the other events, this one is named by a string literal rather than a resource
        // id.
        calnovoAnalyticsRepository.trackEvent("ClickStartPurchase")
    }

    fun shouldHandleGooglePurchase() = configurationRepository.isGooglePurchaseEnabled()

    /**
     * Suspends until the SDK has handled opening the issue, then records the read click, launches
     * the recommendation read event and finally asks for an in-app review.
     */
    suspend fun openReader(issueId: Int, publicationId: Int, isCheckoutAction: Boolean) {
        calnovoSdkRepository.openReader(issueId)
        trackOpenIssueClickEvent(issueId, publicationId.toString(), isCheckoutAction)
        trackReadEventYusp(issueId, publicationId)
        reviewInteractor.requestReview()
    }

    suspend fun openArticle(
        issueId: Int,
        publicationId: Int,
        ctaMessage: String? = null,
        message: String = ""
    ) {
        // With the metered paywall enabled, the SDK gets a MeteredPaywallInfo whose CTA falls back
        // to the meteredpaywall_cta resource when ctaMessage is null or empty; for example,
        // ctaMessage "" and message "Hi" give the default CTA with "Hi". With it disabled, null is
        // passed.
        calnovoSdkRepository.openArticle(
            issueId,
            publicationId,
            meteredPaywallInfo = if (configurationRepository.isMeteredPaywallEnabled()) {
                MeteredPaywallInfo(
                    ctaMessage?.takeIf { it.isNotEmpty() }
                        ?: resourcesRepository.getString(R.string.meteredpaywall_cta),
                    message
                )
            } else {
                null
            }
        )
        // The review request comes after openArticle returns, so it follows the article being
        // opened.
        reviewInteractor.requestReview()
    }

    /**
     * Returns null without touching the database or network when the newsstand is disabled;
     * otherwise looks up the stored newsstand id and maps the service response into an
     * IssueTocList.
     */
    suspend fun getIssueTocInformationList(issueId: Int): IssueTocList? {
        return if (!configurationRepository.isNewsstandDisabled()) {
            val info = newsstandsDatabaseRepository.getNewsstandInfo()
            val listDto = newsstandsService.getIssueTocList(
                info.id,
                issueId,
                10
            )
            IssueTocMapper.transformToIssueTocList(listDto)
        } else {
            null
        }
    }

    /**
     * Returns null when recommendations are disabled; the placement literal "A_ITEM_YMAL" matches
     * the one used by the recommendation click and show tracking below.
     */
    suspend fun getRecommendations(publicationId: Int): List<IssueItemDto>? =
        if (recommendationsInteractor.areRecommendationsEnabled) {
            recommendationsInteractor.getRecommendations(
                publicationId,
                25,
                1,
                "A_ITEM_YMAL"
            )
        } else {
            null
        }

    fun cancelDownload(issueId: Int) {
        // Not a suspend function: the cancel request is handed to CoroutineLauncher instead of
        // being awaited by the caller.
        CoroutineLauncher.launch(dispatchers = coroutineDispatchers) {
            calnovoSdkRepository.cancelDownload(issueId)
        }
    }

    fun shareMagazine(issueId: Int, issueName: String, publicationId: Int, publicationName: String) {
        // Does nothing when sharing is turned off in configuration.
        if (configurationRepository.isShareEnabled())
            sharingRepository.share(
                ShareContent(
                    issueId = issueId,
                    issueName = issueName,
                    publicationId = publicationId,
                    publicationName = publicationName
                )
            )
    }

    /**
     * Each recommendation tracking helper below hands its call to CoroutineLauncher with the
     * injected dispatchers, so none of them is a suspend function and the calling tracking code
     * does not wait for it.
     */
    private fun trackRecClickEventYusp(publicationId: Int, recommendationId: String?) {
        CoroutineLauncher.launch(coroutineDispatchers) {
            recommendationsInteractor.trackRecClickEvent(
                "A_ITEM_YMAL",
                publicationId,
                recommendationId
            )
        }
    }

    private fun trackReadEventYusp(issueId: Int, publicationId: Int) {
        CoroutineLauncher.launch(coroutineDispatchers) {
            recommendationsInteractor.trackReadEvent(publicationId, issueId)
        }
    }

    /**
     * issueId is nullable because the subscription path reports no issue, while the single-issue
     * path passes one.
     */
    private fun trackBuyInitEventYusp(publicationId: Int, issueId: Int?, productType: Int) {
        CoroutineLauncher.launch(coroutineDispatchers) {
            recommendationsInteractor.trackBuyInitEvent(publicationId, issueId, productType)
        }
    }

    private fun trackViewEventYusp(publicationId: Int) {
        CoroutineLauncher.launch(coroutineDispatchers) {
            recommendationsInteractor.trackViewEvent(publicationId)
        }
    }

    fun trackShowRecommendActionEventYusp(recommendations: List<Recommendation>) {
        CoroutineLauncher.launch(coroutineDispatchers) {
            // The mapping to publication ids runs inside the launched block, not on the caller's
            // stack.
            val publicationIds = recommendations.map { it.publicationId }
            recommendationsInteractor.trackShowRecommendActionEvent(
                "A_ITEM_YMAL",
                publicationIds
            )
        }
    }

    /**
     * Records the card click with its position and list name, then, for recommendation lists only,
     * also sends a recommendation click event.
     */
    fun trackClickIssueProfileCard(
        publicationId: Int,
        issueId: Int,
        recommendationId: String?,
        position: Int,
        listName: String,
        sourceScreen: String,
        articleId: Int? = null,
    ) {
        SparseArray<String>().also {
            it.put(R.string.an_param_publication_id, publicationId.toString())
            it.put(R.string.an_param_issue_id, issueId.toString())
            // The article id key is added only when an article card was clicked, so issue cards
            // send no article id.
            if (articleId != null) {
                it.put(R.string.zsdk_an_param_article_id, articleId.toString())
            }
            it.put(R.string.an_param_clicked_card_position, position.toString())
            it.put(R.string.an_param_clicked_list_name, listName)
            it.put(SdkR.string.an_param_source_screen, sourceScreen)
            calnovoAnalyticsRepository.trackClick(
                actionId = R.string.an_click_issue_profile_card,
                params = it
            )
        }

        // The match is case-sensitive: "Recommended for you" or "recommendations" qualify, but
        // "RECOMMENDED" does not, and then no recommendation click event is sent.
        if (listName.contains("Recommended") || listName.contains("recommendation")) {
            trackRecClickEventYusp(publicationId, recommendationId)
        }
    }

    /**
     * The enum's names are sent as text for the subscription type analytics parameter, so renaming
     * a constant changes the reported value.
     */
    enum class SubscriptionType {
        SingleIssue,
        Access,
        Time,
        Count;

        companion object {
            fun getType(type: Int): SubscriptionType {
                // Only 2, 3 and 4 have their own types; every other value, including 0 and
                // negative numbers, falls back to SingleIssue.
                return when (type) {
                    2 -> Count
                    3 -> Time
                    4 -> Access
                    else -> SingleIssue
                }
            }
        }
    }
}

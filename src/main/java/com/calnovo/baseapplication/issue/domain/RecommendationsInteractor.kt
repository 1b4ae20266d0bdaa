/*
 * Wraps recommendation fetching and tracking. Fetches go to NewsstandsService under the stored
 * newsstand's id. Each track method turns its arguments into string parameters for one named
 * analytics event.
 */
package com.calnovo.baseapplication.issue.domain

import be.NewsstandsDatabaseRepository
import com.calnovo.core.domain.repository.ConfigurationRepository
import com.calnovo.services.model.response.IssueItemDto
import ea.AnalyticsTracker
import ve.NewsstandsService

/**
 * Issues recommended with a publication, from the content backend, and the events of the
 * recommendation tracker, written to the analytics log. scenario names the place they are shown.
 */
class RecommendationsInteractor(
    private val configurationRepository: ConfigurationRepository,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val newsstandsService: NewsstandsService
) {
    val areRecommendationsEnabled: Boolean get() = configurationRepository.areRecommendationsEnabled()

    /**
     * The newsstand id is looked up on every call and passed first, ahead of the publication,
     * limit and page.
     */
    fun getRecommendations(publicationId: Int, limit: Int, page: Int, scenario: String): List<IssueItemDto> =
        newsstandsService.getRecommendations(newsstandsDatabaseRepository.getNewsstandInfo().id,
            publicationId, limit, page)

    fun trackViewEvent(publicationId: Int) = track("view", "publication_id" to publicationId)

    fun trackReadEvent(publicationId: Int, issueId: Int) =
        track("read", "publication_id" to publicationId, "issue_id" to issueId)

    /**
     * issueId may be null; track then drops that pair, so the event carries no issue_id.
     */
    fun trackBuyInitEvent(publicationId: Int, issueId: Int?, productType: Int) =
        track("buy_init", "publication_id" to publicationId, "issue_id" to issueId, "product_type" to productType)

    fun trackRecClickEvent(scenario: String, publicationId: Int, recommendationId: String?) =
        track("click", "scenario" to scenario, "publication_id" to publicationId,
            "recommendation_id" to recommendationId)

    /**
     * For scenario "home" and ids [4, 7] this sends recommendation_show with scenario=home and
     * publication_ids=4,7.
     */
    fun trackShowRecommendActionEvent(scenario: String, publicationIds: List<Int>) =
        track("show", "scenario" to scenario, "publication_ids" to publicationIds.joinToString(","))

    /**
     * Prefixes the name with recommendation_, drops every pair whose value is null and turns the
     * rest into strings; if two pairs share a key, associate keeps the last.
     */
    private fun track(name: String, vararg params: Pair<String, Any?>) = AnalyticsTracker.trackEvent(
        "recommendation_$name", params.filter { it.second != null }.associate { it.first to it.second.toString() })
}

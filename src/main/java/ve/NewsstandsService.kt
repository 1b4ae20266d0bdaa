/*
 * Wraps BackendClient with one method for each newsstand endpoint, building paths from ids and
 * passing limit and page as parameters. Object responses are returned parsed or as raw JSON. Array
 * responses are mapped element by element, in the backend's order.
 */
package ve

import com.calnovo.baseapplication.newsstands.domain.model.Newsstand
import com.calnovo.core.data.network.BackendClient
import com.calnovo.services.model.response.IssueItemDto
import org.json.JSONObject

/**
 * The content backend's newsstand requests.
 */
class NewsstandsService(private val client: BackendClient) {

    /** The oldest version code of this app that the backend still serves. */
    fun getMinimumVersionCode(applicationId: Int): Long =
        client.getObject("v1/applications/$applicationId").getLong("minimumVersionCode")

    /**
     * Builds one Newsstand for each array element, in index order; an empty array gives an empty
     * list.
     */
    fun getNewsstands(): List<Newsstand> = client.getArray("v1/newsstands").let { array ->
        (0 until array.length()).map { Newsstand.fromJson(array.getJSONObject(it)) }
    }

    fun getNewsstand(newsstandId: Int): Newsstand =
        Newsstand.fromJson(client.getObject("v1/newsstands/$newsstandId"))

    /** The table of contents of an issue: {"issueId", "items": [...]}, the first limit stories. */
    fun getIssueTocList(newsstandId: Int, issueId: Int, limit: Int): JSONObject =
        client.getObject("v1/newsstands/$newsstandId/issues/$issueId/toc", mapOf("limit" to limit))

    fun getRecommendations(newsstandId: Int, publicationId: Int, limit: Int, page: Int): List<IssueItemDto> =
        client.getArray("v1/newsstands/$newsstandId/publications/$publicationId/recommendations",
            mapOf("limit" to limit, "page" to page)).let { array -> List(array.length()) { IssueItemDto.fromJson(array.getJSONObject(it)) } }

    /**
     * Unlike the newsstand calls, the issue is fetched by its id alone, with no newsstand in the
     * path.
     */
    fun getIssue(issueId: Int): IssueItemDto = IssueItemDto.fromJson(client.getObject("v1/issues/$issueId"))
}

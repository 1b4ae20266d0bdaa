/*
 * Builds backend paths under the current newsstand and turns the JSON arrays returned into
 * category names or issue DTOs.
 */
package com.calnovo.baseapplication.search.data

import com.calnovo.core.data.network.BackendClient
import com.calnovo.core.domain.repository.UserManagerRepository
import com.calnovo.services.model.response.IssueItemDto
import org.json.JSONArray

/** The content backend's search requests, in the user's current newsstand. */
class SearchService(
    private val client: BackendClient,
    private val userManagerRepository: UserManagerRepository
) {
    /**
     * This is a getter, so each request reads the newsstand id anew and follows a newsstand picked
     * later. For example, id 7 gives v1/newsstands/7/categories.
     */
    private val newsstand get() = "v1/newsstands/${userManagerRepository.getNewsstandId()}"

    /** The names of the newsstand's categories. */
    fun getCategories(): List<String> =
        client.getArray("$newsstand/categories").let { list(it).map { item -> item.getString("name") } }

    /** The newsstand's issues whose name or publication name holds the query. */
    fun search(query: String): List<IssueItemDto> =
        list(client.getArray("$newsstand/search", mapOf("query" to query))).map(IssueItemDto::fromJson)

    /**
     * Takes every element as a JSONObject in order; an empty array gives an empty list.
     */
    private fun list(array: JSONArray) = (0 until array.length()).map(array::getJSONObject)
}

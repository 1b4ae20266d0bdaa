/*
 * Converts the backend's table-of-contents JSON into an IssueTocList, keeping the order of the
 * items array.
 */
package ob

import nb.IssueTocList
import nb.IssueTocItem
import org.json.JSONObject

/**
 * Turns the backend's table of contents ({"issueId", "items": [...]}) into an IssueTocList.
 */
object IssueTocMapper {
    fun transformToIssueTocList(json: JSONObject): IssueTocList {
        val items = json.getJSONArray("items")
        return IssueTocList(json.getInt("issueId"), List(items.length()) {
            with(items.getJSONObject(it)) {
                // id and title are required and throw JSONException when missing; section and
                // excerpt default to "" and readingTime to 0.
                IssueTocItem(getInt("id"), getString("title"), optString("section"), optString("excerpt"),
                    optInt("readingTime"))
            }
        })
    }
}

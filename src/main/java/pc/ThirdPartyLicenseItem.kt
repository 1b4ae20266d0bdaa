/*
 * Holds one library's licence entry. fromJson needs name, license and url strings and throws
 * JSONException if any is missing.
 */
package pc

import org.json.JSONObject

/** A library this app is built with, and its licence. */
data class ThirdPartyLicenseItem(val name: String, val license: String, val url: String) {
    companion object {
        fun fromJson(json: JSONObject) =
            ThirdPartyLicenseItem(json.getString("name"), json.getString("license"), json.getString("url"))
    }
}

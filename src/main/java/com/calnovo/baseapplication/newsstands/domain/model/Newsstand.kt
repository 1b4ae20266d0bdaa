/*
 * Newsstand value with a JSON round trip: toJson writes the four fields under the same keys that
 * fromJson reads back.
 */
package com.calnovo.baseapplication.newsstands.domain.model

import org.json.JSONObject

/**
 * A store of one country or region. localeCode looks like "en_US".
 */
data class Newsstand(
    val id: Int,
    val name: String,
    val localeCode: String,
    val requiresExplicitConsent: Boolean
) {
    fun toJson(): JSONObject = JSONObject().put("id", id).put("name", name)
        .put("localeCode", localeCode).put("requiresExplicitConsent", requiresExplicitConsent)

    companion object {
        // optBoolean turns a missing consent flag into false. A missing id, name or localeCode
        // makes the getters throw JSONException.
        fun fromJson(json: JSONObject) = Newsstand(json.getInt("id"), json.getString("name"),
            json.getString("localeCode"), json.optBoolean("requiresExplicitConsent"))
    }
}

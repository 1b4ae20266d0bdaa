package od

import com.calnovo.core.data.network.BackendClient

/**
 * The regions of the content backend.
 */
class RegionsRepository(private val backendClient: BackendClient) {
    /** The address of the icon of the region (a country and its language). */
    fun getRegionIcon(country: String, language: String): String =
        backendClient.getObject("v1/regions/icon", mapOf("country" to country, "language" to language))
            .getString("icon")
}

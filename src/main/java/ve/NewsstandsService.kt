package ve

import com.calnovo.baseapplication.newsstands.domain.model.Newsstand
import com.calnovo.core.data.network.BackendClient

/**
 * The content backend's newsstand requests.
 */
class NewsstandsService(private val client: BackendClient) {

    /** The oldest version code of this app that the backend still serves. */
    fun getMinimumVersionCode(applicationId: Int): Long =
        client.getObject("v1/applications/$applicationId").getLong("minimumVersionCode")

    fun getNewsstands(): List<Newsstand> = client.getArray("v1/newsstands").let { array ->
        (0 until array.length()).map { Newsstand.fromJson(array.getJSONObject(it)) }
    }

    fun getNewsstand(newsstandId: Int): Newsstand =
        Newsstand.fromJson(client.getObject("v1/newsstands/$newsstandId"))
}

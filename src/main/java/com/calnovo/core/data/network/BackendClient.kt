/*
 * getObject and getArray each make one GET request and parse the text of the answer.
 */
package com.calnovo.core.data.network

import android.net.Uri
import com.audiencemedia.app2372.R
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.repository.ResourcesRepository
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Reads JSON from the content backend at the zenith_host address. A backend that can't be reached
 * ends in NetworkError, an error answer in ApiError with the status code and the answer's message.
 * Calls block: make them off the main thread.
 */
class BackendClient(private val resourcesRepository: ResourcesRepository) {

    /**
     * An answer that is not a JSON object makes the constructor throw JSONException; getArray does
     * the same for arrays.
     */
    fun getObject(path: String, query: Map<String, Any?> = emptyMap()) = JSONObject(get(path, query))

    fun getArray(path: String, query: Map<String, Any?> = emptyMap()) = JSONArray(get(path, query))

    private fun get(path: String, query: Map<String, Any?>): String {
        // The path is appended as already encoded. A query value of null is left out, and any
        // other value is sent as its toString, so page=2 becomes "page=2".
        val uri = Uri.parse(resourcesRepository.getString(R.string.zenith_host)).buildUpon()
            .appendEncodedPath(path)
            .apply { query.forEach { (key, value) -> if (value != null) appendQueryParameter(key, value.toString()) } }
            .build()
        val connection = try {
            (URL(uri.toString()).openConnection() as HttpURLConnection).apply {
                // Each limit is 5000 ms, and the connect and read limits apply separately.
                connectTimeout = TIMEOUT_MS
                readTimeout = TIMEOUT_MS
            }
        } catch (e: IOException) {
            throw CalnovoErrorType.NetworkError(e)
        }
        try {
            val status = connection.responseCode
            // Statuses of 400 and above are errors; a 404 becomes ApiError("404", message).
            if (status >= HttpURLConnection.HTTP_BAD_REQUEST) {
                val body = connection.errorStream?.bufferedReader()?.use { it.readText() }.orEmpty()
                // A JSON body gives its "message" field, which is empty when that field is absent.
                // A body that does not parse as JSON is used whole. A missing error stream gives
                // an empty message.
                val message = runCatching { JSONObject(body).optString("message") }.getOrDefault(body)
                // ApiError is not an IOException, so it passes the catch below untouched, and
                // finally still disconnects.
                throw CalnovoErrorType.ApiError(status.toString(), message)
            }
            return connection.inputStream.bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            throw CalnovoErrorType.NetworkError(e)
        } finally {
            // Runs after success and after both kinds of error.
            connection.disconnect()
        }
    }

    private companion object {
        const val TIMEOUT_MS = 5000
    }
}

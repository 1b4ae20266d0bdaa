/*
 * Stores one newsstand in private shared preferences as a JSON string under a single key; each
 * save replaces the one before, and reading before any save throws IllegalStateException.
 */
package be

import android.content.Context
import com.calnovo.baseapplication.newsstands.domain.model.Newsstand
import org.json.JSONObject

/**
 * The current newsstand as loaded at start, kept on the device.
 */
class NewsstandsDatabaseRepository(context: Context) {
    private val preferences = context.getSharedPreferences("newsstands", Context.MODE_PRIVATE)

    fun saveNewsstandInfo(newsstand: Newsstand) {
        // apply() updates the in-memory preferences at once and writes to disk later, so
        // hasNewsstandInfo and getNewsstandInfo see the new value straight after this call.
        preferences.edit().putString(CURRENT, newsstand.toJson().toString()).apply()
    }

    fun hasNewsstandInfo(): Boolean = preferences.contains(CURRENT)

    /** Throws when no newsstand has been stored yet. */
    fun getNewsstandInfo(): Newsstand = Newsstand.fromJson(
        JSONObject(checkNotNull(preferences.getString(CURRENT, null)) { "No newsstand stored" }))

    private companion object {
        const val CURRENT = "current_newsstand"
    }
}

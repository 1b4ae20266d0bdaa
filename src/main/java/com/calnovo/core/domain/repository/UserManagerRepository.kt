/*
 * Keeps the signed-in user and the user's choices in the private "user" SharedPreferences. apply
 * writes to disk in the background, but reads see the new values at once.
 */
package com.calnovo.core.domain.repository

import android.content.Context
import com.audiencemedia.app2372.R

/**
 * The signed-in user and the user's choices, kept on the device.
 */
open class UserManagerRepository(private val context: Context) {
    private val preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE)

    /**
     * Only the presence of the key counts, so a saved empty id still reads as logged in.
     */
    fun isUserLogged(): Boolean = preferences.contains(USER_ID)

    /**
     * Returns empty when no user is saved; getEmail does the same.
     */
    fun getUserId(): String = preferences.getString(USER_ID, null) ?: ""

    fun getEmail(): String = preferences.getString(EMAIL, null) ?: ""

    fun hasSocialAccount(): Boolean = preferences.getBoolean(SOCIAL, false)

    /**
     * Writes all three keys together, so a later save without socialAccount resets it to false.
     */
    fun saveUser(userId: String, email: String, socialAccount: Boolean = false) {
        preferences.edit().putString(USER_ID, userId).putString(EMAIL, email)
            .putBoolean(SOCIAL, socialAccount).apply()
    }

    fun logout() {
        // Only the user keys are removed; the newsstand and auto-download choices survive logout.
        preferences.edit().remove(USER_ID).remove(EMAIL).remove(SOCIAL).apply()
    }

    /**
     * The newsstand the user reads, the configured default until the user picks another.
     */
    fun getNewsstandId(): Int =
        preferences.getInt(NEWSSTAND_ID, context.resources.getInteger(R.integer.default_newsstand_id))

    fun saveNewsstandId(newsstandId: Int) {
        preferences.edit().putInt(NEWSSTAND_ID, newsstandId).apply()
    }

    fun shouldDownloadIssuesAutomatically(): Boolean = preferences.getBoolean(AUTO_DOWNLOAD, false)

    fun saveDownloadIssuesAutomatically(download: Boolean) {
        preferences.edit().putBoolean(AUTO_DOWNLOAD, download).apply()
    }

    private companion object {
        const val USER_ID = "user_id"
        const val EMAIL = "email"
        const val SOCIAL = "social_account"
        const val NEWSSTAND_ID = "newsstand_id"
        const val AUTO_DOWNLOAD = "auto_download"
    }
}

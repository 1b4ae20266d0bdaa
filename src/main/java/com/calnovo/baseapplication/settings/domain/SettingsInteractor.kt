/*
 * Gathers what the settings screens read about the device, the user and the app. This covers a
 * DeviceMetadata snapshot, network connectivity, account facts from UserManagerRepository, whether
 * a contact URL is configured, and a test-mode flag. The flag is kept in the app's private
 * preferences file named settings.
 */
package com.calnovo.baseapplication.settings.domain

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.audiencemedia.app2372.R
import com.calnovo.core.domain.repository.ConfigurationRepository
import com.calnovo.core.domain.repository.UserManagerRepository
import xd.DeviceMetadata

class SettingsInteractor(
    private val context: Context,
    private val userManagerRepository: UserManagerRepository,
    private val configurationRepository: ConfigurationRepository
) {
    /**
     * Private to the app. In this class the file holds only the test-mode flag.
     */
    private val preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    fun getDeviceMetadata(): DeviceMetadata = DeviceMetadata(
        appName = context.getString(R.string.application_name),
        appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty(),
        osVersion = "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})",
        deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}",
        userId = userManagerRepository.getUserId()
    )

    @Suppress("DEPRECATION")
    fun isConnectedToInternet(): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .activeNetworkInfo?.isConnected == true

    fun getEmail(): String = userManagerRepository.getEmail()

    fun hasSocialAccount(): Boolean = userManagerRepository.hasSocialAccount()

    /**
     * Any non-empty URL counts, even one made only of spaces.
     */
    fun hasContactUsUrl(): Boolean = configurationRepository.contactUsUrl().isNotEmpty()

    /** Test mode lets the publisher's staff see content that is not published yet. */
    fun isTestModeEnabled(): Boolean = preferences.getBoolean(TEST_MODE, false)

    /**
     * apply() writes to disk in the background. SharedPreferences updates its in-memory copy at
     * once, so isTestModeEnabled sees the new value straight away.
     */
    fun enableTestMode() = preferences.edit().putBoolean(TEST_MODE, true).apply()

    fun disableTestMode() = preferences.edit().putBoolean(TEST_MODE, false).apply()

    private companion object {
        const val TEST_MODE = "test_mode"
    }
}

/*
 * Stores reader settings in private shared preferences named reader_configuration. The cellular
 * and thumbnail setters also push the new value into the SDK's live configuration when the SDK is
 * initialized; otherwise only the stored value changes. The reading mode is stored as ReadMode's
 * int value and turned back into a ReadMode for the SDK.
 */
package ra

import android.content.Context
import com.audiencemedia.app2372.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

/**
 * The user's reader settings, kept on the device and handed on to the running reader, and the
 * defaults the reader starts with.
 */
class ReaderConfigurationRepository(private val context: Context) {
    private val preferences = context.getSharedPreferences("reader_configuration", Context.MODE_PRIVATE)

    fun canDownloadUsingCellular(): Boolean = preferences.getBoolean(CELLULAR, false)

    fun saveDownloadUsingCellular(downloadUsingCellular: Boolean) {
        preferences.edit().putBoolean(CELLULAR, downloadUsingCellular).apply()
        // The isInitialized check lets settings be saved before the reader SDK starts; the stored
        // value remains for later reads.
        if (CalnovoPro.isInitialized()) CalnovoPro.sdk().configuration.mobileDataDownloadsAllowed = downloadUsingCellular
    }

    fun shouldEnableThumbnailNavigation(): Boolean = preferences.getBoolean(THUMBNAILS, true)

    fun saveEnableThumbnailNavigation(enable: Boolean) {
        preferences.edit().putBoolean(THUMBNAILS, enable).apply()
        if (CalnovoPro.isInitialized()) CalnovoPro.sdk().configuration.thumbnailsNavigationEnabled = enable
    }

    /** The value of the ReadMode an issue opens in. */
    fun getDefaultReadingMode(): Int = preferences.getInt(READING_MODE, ReadMode.PDF.value)

    fun saveDefaultReadingMode(value: Int) = preferences.edit().putInt(READING_MODE, value).apply()

    fun getDefaultReadingModeForReaderSDK(): ReadMode =
        ReadMode.values().firstOrNull { it.value == getDefaultReadingMode() } ?: ReadMode.PDF

    /** How long downloads stay, until the user picks it in the reader. */
    fun getAutoDeleteMode(): AutoDeleteMode =
        AutoDeleteMode.valueOf(context.getString(R.string.config_default_auto_delete_mode))

    private companion object {
        const val CELLULAR = "download_using_cellular"
        const val THUMBNAILS = "thumbnail_navigation"
        const val READING_MODE = "default_reading_mode"
    }
}

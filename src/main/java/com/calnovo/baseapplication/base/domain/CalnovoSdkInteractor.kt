/*
 * Looks up CalnovoPro.sdk() on every call and keeps no copy. Auto-delete mode is read from and
 * saved to the SDK's preferences, while the thumbnail and mobile-data flags are only read from its
 * configuration.
 */
package com.calnovo.baseapplication.base.domain

import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode

/**
 * The reader settings as the reader SDK holds them.
 */
class CalnovoSdkInteractor {
    fun getAutoDeleteMode(): AutoDeleteMode = CalnovoPro.sdk().preferences.autoDeleteMode

    fun saveAutoDeleteMode(mode: AutoDeleteMode) = CalnovoPro.sdk().preferences.setAutoDeleteMode(mode)

    fun enableThumbnailsNavigation(): Boolean = CalnovoPro.sdk().configuration.thumbnailsNavigationEnabled

    fun allowMobileDataDownloads(): Boolean = CalnovoPro.sdk().configuration.mobileDataDownloadsAllowed
}

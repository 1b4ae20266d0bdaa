package com.calnovo.baseapplication.base.presentation.navigation

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.core.presentation.navigation.Navigator

/**
 * Opens the app's screens.
 */
class AppNavigator(application: Application) : Navigator(application) {

    /**
     * Opens Home, handing on the deep link that the app was opened with, if any.
     */
    fun navigateToApp(deepLink: Uri? = null) {
        start(Intent(application, HomeActivity::class.java).setData(deepLink)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
    }

    /** The app's page in the store, to update it. */
    fun navigateToPlayStore() {
        start(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${application.packageName}")))
    }
}

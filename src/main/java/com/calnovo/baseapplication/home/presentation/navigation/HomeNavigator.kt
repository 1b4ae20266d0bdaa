/*
 * Maps a Tab to its menu id and starts HomeActivity with it. The calling intent's flags make an
 * existing Home receive the id through onNewIntent, which then selects that tab.
 */
package com.calnovo.baseapplication.home.presentation.navigation

import android.app.Application
import androidx.annotation.IdRes
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.core.presentation.navigation.Navigator
import com.calnovo.sdk.R as SdkR

/**
 * Brings Home to the front with one of its tabs selected.
 */
class HomeNavigator(application: Application) : Navigator(application) {

    /**
     * Each tab carries the bottom-menu view id that HomeActivity uses to pick its content.
     */
    sealed class Tab(@IdRes val menuId: Int) {
        class Home : Tab(R.id.menu_home)

        /** requestCode names the request that led here, such as 1008 for a sign-in. */
        class Library(val requestCode: Int? = null) : Tab(SdkR.id.menu_read)
    }

    fun navigateToTab(tab: Tab) {
        start(HomeActivity.getCallingIntent(application, tab.menuId))
    }
}

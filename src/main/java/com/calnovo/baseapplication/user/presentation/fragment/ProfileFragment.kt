/*
 * Shows the profile menu as a tab. Its source screen name is a string resource, and every
 * onResume, including a return to the tab, calls ProfilePresenter's trackProfileScreenEvent.
 */
package com.calnovo.baseapplication.user.presentation.fragment

import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.settings.presentation.BaseFragment
import com.calnovo.baseapplication.user.presentation.presenter.ProfilePresenter
import zc.ProfileView

/**
 * The Profile tab: the profile menu of ProfilePresenter.
 */
class ProfileFragment : BaseFragment(), ProfileView {

    override val sourceScreen: String get() = getString(R.string.an_screen_profile)

    override fun onResume() {
        super.onResume()
        (presenter as ProfilePresenter).trackProfileScreenEvent()
    }
}

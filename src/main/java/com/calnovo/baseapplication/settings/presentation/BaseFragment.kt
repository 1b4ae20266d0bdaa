/*
 * Settings list fragment. The app graph injects its presenter on attach, chosen by the screen enum
 * in its arguments. Each resume tracks the screen and reloads the items. The items come back
 * through showItems into a fresh SettingsAdapter on the RecyclerView built in onCreateView. A
 * network error only raises a snackbar.
 */
package com.calnovo.baseapplication.settings.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.CalnovoApplication
import com.calnovo.baseapplication.user.presentation.presenter.BaseSettingsPresenter
import wd.UiUtils
import zc.PreferencesView
import zc.SupportView

/**
 * The list screen of the profile and settings presenters: the app's graph gives it the presenter
 * of its screen (the ProfileScreen or PreferencesScreen in its arguments), whose items it shows
 * each time it comes to the front.
 */
open class BaseFragment : Fragment(), PreferencesView, SupportView {

    /**
     * Set by the graph's injection in onAttach, so it must not be read before attach.
     */
    lateinit var presenter: BaseSettingsPresenter

    /**
     * Null until onCreateView has run.
     */
    private var list: RecyclerView? = null

    /**
     * Null when there are no arguments or no screen was stored; settingsPresenter maps null to the
     * profile presenter.
     */
    val screen: Enum<*>? get() = arguments?.getSerializable(EXTRA_SCREEN) as Enum<*>?

    override fun onAttach(context: Context) {
        (context.applicationContext as CalnovoApplication).graph.inject(this)
        // Injection comes before super.onAttach, so the presenter is set before any later
        // lifecycle callback.
        super.onAttach(context)
    }

    /**
     * The whole view is a single vertical RecyclerView, with no layout file.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            list = this
        }

    override fun onResume() {
        super.onResume()
        presenter.trackScreen()
        // Runs on every resume, so returning from a sub-screen shows up-to-date items.
        presenter.loadItems()
    }

    override fun onDestroy() {
        // The presenter is destroyed before the fragment's own teardown runs.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showItems(items: List<SettingsItem>) {
        // Before onCreateView the list is null and the items are dropped. Each call replaces the
        // adapter as a whole.
        list?.adapter = SettingsAdapter(items)
    }

    override fun onNetworkError() {
        activity?.let { UiUtils.showSnackbar(it, getString(R.string.network_error))?.show() }
    }

    companion object {
        /**
         * Intent extra and argument key under which the screen enum travels from SettingsActivity
         * to this fragment.
         */
        const val EXTRA_SCREEN = "EXTRA_SCREEN"
    }
}

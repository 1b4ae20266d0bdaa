/*
 * Screen that lists third-party library licenses: onCreate inflates the view binding, sets up the
 * toolbar and asks the injected presenter for the licenses, and the presenter answers through
 * showThirdPartyLicense, which fills the RecyclerView. The binding is assigned before the request
 * so the callback can use it.
 */
package com.calnovo.baseapplication.settings.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import bb.ThirdPartyLibrariesBinding

import com.audiencemedia.app2372.R
import com.calnovo.core.presentation.view.CalnovoToolbar

import javax.inject.Inject

import oc.ThirdPartyLibrariesAdapter
import pc.ThirdPartyLicenseItem

class ThirdPartyLibrariesActivity : BaseActivity(), ThirdPartyLibrariesView {

    @Inject
    override lateinit var presenter: ThirdPartyLibrariesPresenter

    private lateinit var binding: ThirdPartyLibrariesBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ThirdPartyLibrariesBinding.inflate(layoutInflater)
        // The content view must be set before the toolbar is looked up by id, since findViewById
        // searches it.
        setContentView(binding.root)
        setToolbar()
        getThirdPartyLibrariesLicenses()
    }

    private fun getThirdPartyLibrariesLicenses() {
        presenter.getThirdPartyLibrariesLicense()
    }

    private fun setToolbar() {
        findViewById<CalnovoToolbar>(R.id.toolbar).setupWithActivity(this).showBackButton(true).showTitle(true)
            .setToolbarTitle(getString(R.string.title_activity_third_party_libraries))
    }

    override fun showThirdPartyLicense(thirdPartyLicenseItems: ArrayList<ThirdPartyLicenseItem>) {
        setupAdapter(thirdPartyLicenseItems)
    }

    private fun setupAdapter(thirdPartyLicenseItems: ArrayList<ThirdPartyLicenseItem>) {
        with(binding) {
            // Each call replaces both the adapter and the layout manager, so a repeated callback
            // shows only the latest list.
            activityThirdPartyLibrariesRv.adapter = ThirdPartyLibrariesAdapter(thirdPartyLicenseItems)
            activityThirdPartyLibrariesRv.layoutManager = LinearLayoutManager(this@ThirdPartyLibrariesActivity)
        }
    }

    // This screen is not tracked.
    fun trackScreen(vararg params: String) {
    }

    companion object {
        /**
         * Explicit intent for starting this screen from any context.
         */
        fun getCallingIntent(context: Context): Intent = Intent(context, ThirdPartyLibrariesActivity::class.java)

    }
}

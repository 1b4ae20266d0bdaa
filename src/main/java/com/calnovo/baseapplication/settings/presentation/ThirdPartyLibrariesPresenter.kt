/*
 * Reads the bundled JSON array of libraries through ResourcesRepository inside runTask. It gives
 * the view one ThirdPartyLicenseItem per element, in file order.
 */
package com.calnovo.baseapplication.settings.presentation

import com.audiencemedia.app2372.R
import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import com.calnovo.core.domain.repository.ResourcesRepository
import com.calnovo.core.presentation.presenter.BasePresenter
import org.json.JSONArray
import pc.ThirdPartyLicenseItem

/**
 * Takes an ArrayList, which is why the presenter copies the mapped list into one.
 */
interface ThirdPartyLibrariesView {
    fun showThirdPartyLicense(thirdPartyLicenseItems: ArrayList<ThirdPartyLicenseItem>)
}

/** The libraries of the app and their licences, from res/raw/third_party_licenses.json. */
class ThirdPartyLibrariesPresenter(
    private val view: ThirdPartyLibrariesView,
    private val resourcesRepository: ResourcesRepository,
    private val dispatchers: CoroutineDispatchers
) : BasePresenter() {

    /**
     * Only onSuccess is passed; no error callback is given to runTask.
     */
    fun getThirdPartyLibrariesLicense() = runTask({
        // The raw resource must hold a JSON array at its top level, or the JSONArray constructor
        // throws.
        val json = JSONArray(resourcesRepository.getRawText(R.raw.third_party_licenses))
        // For example, a file of three objects gives a list of three items in the same order.
        ArrayList((0 until json.length()).map { ThirdPartyLicenseItem.fromJson(json.getJSONObject(it)) })
    }, onSuccess = { view.showThirdPartyLicense(it) }, dispatchers = dispatchers)
}

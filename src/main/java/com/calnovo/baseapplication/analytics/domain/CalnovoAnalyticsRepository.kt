/*
 * Turns resource ids into texts through ResourcesRepository and passes them to AnalyticsTracker.
 * Clicks and checkout clicks are plain actions that send exactly the same thing, while trackEvent
 * takes a ready-made name.
 */
package com.calnovo.baseapplication.analytics.domain

import android.util.SparseArray
import androidx.annotation.StringRes
import com.calnovo.core.domain.repository.ResourcesRepository
import ea.AnalyticsTracker

/**
 * Tracks analytics named by string resources: names, parameter keys and values given as resource
 * ids are sent as their texts.
 */
class CalnovoAnalyticsRepository(private val resourcesRepository: ResourcesRepository) {

    fun getAnalyticsValue(@StringRes valueId: Int): String = resourcesRepository.getString(valueId)

    fun trackClick(@StringRes actionId: Int, params: SparseArray<String>? = null) =
        trackAction(actionId, params)

    fun trackCheckoutClick(@StringRes actionId: Int, params: SparseArray<String>? = null) =
        trackAction(actionId, params)

    fun trackAction(@StringRes actionId: Int, params: SparseArray<String>? = null) {
        val values = HashMap<String, String>()
        // A null params gives zero iterations and an empty map. Each key is a string resource id
        // resolved to its text, while values are sent as given. For example, key R.string.k mapped
        // to "3" is sent as the text of k mapped to "3".
        for (i in 0 until (params?.size() ?: 0)) {
            values[resourcesRepository.getString(params!!.keyAt(i))] = params.valueAt(i)
        }
        AnalyticsTracker.trackEvent(resourcesRepository.getString(actionId), values)
    }

    fun trackEvent(name: String) = AnalyticsTracker.trackEvent(name, emptyMap())

    fun trackScreen(@StringRes screenNameId: Int, @StringRes screenClassId: Int) =
        AnalyticsTracker.trackScreen(resourcesRepository.getString(screenNameId),
            resourcesRepository.getString(screenClassId))
}

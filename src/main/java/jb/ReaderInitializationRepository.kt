/*
 * Contract for preparing the reader SDK: its configuration builder, added analytics trackers,
 * starting it, and an action given an issue identifier on the thank-you callback.
 */
package jb

import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoProPreferences
import fa.AnalyticsTracker

/**
 * Sets up the reader SDK for this app.
 */
interface ReaderInitializationRepository {
    fun getReaderConfiguration(): CalnovoConfiguration.Builder
    fun addAnalyticTracker(tracker: AnalyticsTracker)
    fun initializeReader()
    fun setThankYouCallbackAction(action: (CalnovoProPreferences.IssueViewIdentifier) -> Unit)
}

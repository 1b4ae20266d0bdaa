/*
 * Turns sign-in events into calls on the analytics repository: a sign-up action that carries its
 * source screen, and clicks on condition links passed straight through.
 */
package wc

import android.util.SparseArray
import androidx.annotation.StringRes
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.analytics.domain.CalnovoAnalyticsRepository
import com.calnovo.sdk.R as SdkR

/**
 * Tracks what users do around signing in and up.
 */
class AuthenticationTrackerInteractor(private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository) {

    fun trackSignUpAction(sourceScreen: String) {
        // The parameter key comes from the SDK's resources (SdkR), while the action name comes
        // from the app's.
        calnovoAnalyticsRepository.trackAction(R.string.an_action_sign_up,
            SparseArray<String>().apply { put(SdkR.string.an_param_source_screen, sourceScreen) })
    }

    /** A tap on a link to the terms or the privacy policy. */
    fun trackClickOnConditionsLink(@StringRes actionId: Int, extraValues: SparseArray<String>) {
        calnovoAnalyticsRepository.trackClick(actionId, extraValues)
    }
}

/*
 * Decides, right after a sign-in, whether a guest's library was carried into the account, and
 * records that in analytics. The check needs both a logged-in user in UserManagerRepository and at
 * least one issue in the SDK library; only then is the merge action tracked, with the source
 * screen as its parameter.
 */
package com.calnovo.baseapplication.user.domain.guestuser

import android.util.SparseArray
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.analytics.domain.CalnovoAnalyticsRepository
import com.calnovo.core.domain.repository.UserManagerRepository
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.R as SdkR

/**
 * After a sign-in, what was read as a guest stays with the account: the reader's library is the
 * device's, so it is kept as it is, and the merge is tracked with the screen the sign-in came from.
 */
class GuestUserMigrationInteractor(
    private val userManagerRepository: UserManagerRepository,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository
) {
    /** Whether there was a guest library to merge into the signed-in account. */
    fun shouldMergeGuestUserEntitlements(sourceScreen: String): Boolean {
        // A logged-in user with an empty library, or any library while logged out, gives false and
        // tracks nothing.
        val merge = userManagerRepository.isUserLogged() && CalnovoPro.sdk().library.issues.isNotEmpty()
        if (merge) {
            calnovoAnalyticsRepository.trackAction(R.string.an_action_merge_guest_user,
                SparseArray<String>().apply { put(SdkR.string.an_param_source_screen, sourceScreen) })
        }
        return merge
    }
}

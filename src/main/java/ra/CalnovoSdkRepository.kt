/*
 * Forwards each call to the reader SDK's singleton or to its library, and keeps no state of its
 * own.
 */
package ra

import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo

/**
 * The reader SDK's issues: opening them in the reader, their stories and their downloads.
 */
class CalnovoSdkRepository {
    fun openReader(issueId: Int) = CalnovoPro.sdk().openReader(issueId)

    /**
     * meteredPaywallInfo is passed to the SDK as given, null included.
     */
    fun openArticle(issueId: Int, publicationId: Int, meteredPaywallInfo: MeteredPaywallInfo?) =
        CalnovoPro.sdk().openArticle(issueId, publicationId, meteredPaywallInfo)

    fun cancelDownload(issueId: Int) = CalnovoPro.sdk().library.cancelDownload(issueId)

    /** Whether the issue is in the user's library, which holds the issues the user owns. */
    fun isInLibrary(issueId: Int) = CalnovoPro.sdk().library.getIssue(issueId) != null
}

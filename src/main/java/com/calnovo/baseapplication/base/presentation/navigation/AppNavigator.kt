/*
 * Builds an intent for each destination from the application context and hands it to Navigator's
 * start or startForResult. Extras and flags are set here, so the receiving screen must read the
 * same keys. Most methods take only the data that the target screen's calling intent needs.
 */
package com.calnovo.baseapplication.base.presentation.navigation

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.TocListActivity
import com.calnovo.baseapplication.user.presentation.profile.view.activity.SyncLibraryActivity
import com.calnovo.baseapplication.settings.presentation.SettingsActivity
import com.calnovo.baseapplication.user.presentation.profile.view.activity.FollowedListActivity
import com.calnovo.baseapplication.user.presentation.profile.view.activity.InternationalStoreActivity
import com.calnovo.baseapplication.user.presentation.profile.view.activity.PaymentSummaryActivity
import com.calnovo.baseapplication.user.presentation.profile.view.activity.RestorePurchasesActivity
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity
import com.calnovo.baseapplication.webview.presentation.WebViewActivity
import com.calnovo.core.presentation.navigation.Navigator
import qb.IssueViewParams

/**
 * Opens the app's screens.
 */
class AppNavigator(application: Application) : Navigator(application) {

    /**
     * Opens Home, handing on the deep link that the app was opened with, if any.
     */
    fun navigateToApp(deepLink: Uri? = null) {
        // CLEAR_TOP with SINGLE_TOP reuses a Home that is already in the task: the screens above
        // it are finished, and HomeActivity gets onNewIntent instead of a new instance being
        // created. A null deepLink leaves the intent without data.
        start(Intent(application, HomeActivity::class.java).setData(deepLink)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
    }

    /** The app's page in the store, to update it. */
    fun navigateToPlayStore() {
        // The URI names this app's own package, so the store opens this app's listing.
        start(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${application.packageName}")))
    }

    /**
     * Opens sign-in, whose result comes back to the screen in front with the request code.
     */
    fun navigateToSignInForResult(
        detailFragmentTitle: String,
        sourceScreen: String,
        requestCode: Int = SIGN_IN_REQUEST_CODE
    ) {
        // The request code defaults to SIGN_IN_REQUEST_CODE. Callers waiting on another result
        // pass their own code so they can tell the results apart.
        startForResult(AuthenticationActivity.getCallingIntent(application, detailFragmentTitle, sourceScreen),
            requestCode)
    }

    /** The publisher's own login page, in the app's web screen. */
    fun navigateToFhAuthentication(@StringRes titleRes: Int, url: String, sourceScreen: String) {
        start(WebViewActivity.getCallingIntent(application, application.getString(titleRes), url))
    }

    fun navigateToSyncLibrary() {
        start(SyncLibraryActivity.getCallingIntent(application))
    }

    fun navigateToIssueProfile(params: IssueViewParams) {
        start(Intent(application, MagazineProfileActivity::class.java)
            .putExtra(MagazineProfileActivity.EXTRA_ISSUE_VIEW, params))
    }

    fun navigateToTocList(issueId: Int, publicationId: Int) {
        // The ids go under the literal keys EXTRA_ISSUE_ID and EXTRA_PUBLICATION_ID, the same
        // texts as AycrStartReadingActivity's constants.
        start(Intent(application, TocListActivity::class.java)
            .putExtra("EXTRA_ISSUE_ID", issueId).putExtra("EXTRA_PUBLICATION_ID", publicationId))
    }

    /** The list screen of a ProfileScreen or PreferencesScreen. */
    fun navigateToSettings(title: String, screen: Enum<*>) {
        start(SettingsActivity.getCallingIntent(application, title, screen))
    }

    fun navigateToPaymentSummary(sourceScreen: String) {
        start(PaymentSummaryActivity.getCallingIntent(application, sourceScreen))
    }

    fun navigateToRestorePurchases() {
        start(Intent(application, RestorePurchasesActivity::class.java))
    }

    /** A list of the user's items from the backend (v1/users/{userId}/{endPoint}). */
    fun navigateToFollowedList(endPoint: String, title: String, resourceFormat: String, page: Int,
                               userId: String, followed: Boolean) {
        // For example, userId "7", endPoint "x", page 2 and followed true give the path
        // v1/users/7/x with the values format, "2" and "true". The page number and flag are turned
        // into strings here.
        start(FollowedListActivity.getCallingIntent(application, title, "v1/users/$userId/$endPoint",
            mapOf("format" to resourceFormat, "page" to page.toString(), "followed" to followed.toString())))
    }

    fun navigateToInternationalStore() {
        start(Intent(application, InternationalStoreActivity::class.java))
    }

    companion object {
        /**
         * The default request code for navigateToSignInForResult, so a result carrying it comes
         * from that sign-in flow.
         */
        const val SIGN_IN_REQUEST_CODE = 1008
    }
}

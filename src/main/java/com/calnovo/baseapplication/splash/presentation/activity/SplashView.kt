/*
 * The calls the splash screen's view answers: version and retry dialogs, finishing, and handling
 * of push and Branch deep-link launches.
 */
package com.calnovo.baseapplication.splash.presentation.activity

interface SplashView {
    fun showInvalidVersionDialog()
    fun showRetryDialog()
    fun finishActivity()
    fun isOpenedFromPushNotification(): Boolean

    /** Opens a pending Branch deep link, or runs runIfNoDeepLink when there is none. */
    fun checkPendingBranchIoDeepLinks(runIfNoDeepLink: () -> Unit)
    /**
     * Checks again for a pending Branch link; unlike the first check, it takes no fallback to run.
     */
    fun recheckPendingBranchIoDeepLinks()
}

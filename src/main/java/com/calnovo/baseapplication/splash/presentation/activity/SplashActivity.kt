/*
 * Splash screen that shows its layout, colours the status bar and asks the presenter for the
 * initial data. The presenter then drives the screen through SplashView callbacks: blocking
 * dialogs, Branch deep-link checks and finishing. alreadyCheckedBranch records that a Branch
 * callback has fired once, so that each later onStart re-runs the deep-link check without a
 * fallback.
 */
package com.calnovo.baseapplication.splash.presentation.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import bb.ActivitySplashBinding
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.splash.presentation.presenter.SplashPresenter
import com.calnovo.core.presentation.navigation.DialogNavigator
import ee.PushNotificationUtils
import javax.inject.Inject
import sf.BranchIo
import wd.setStatusBarColor

private val TAG = SplashActivity::class.java.simpleName

class SplashActivity : BaseSplashActivity(), SplashView {

    private lateinit var splashBinding: ActivitySplashBinding
    /**
     * Stays false until the first Branch listener callback, on either the link path or the
     * fallback path. It is never reset to false.
     */
    private var alreadyCheckedBranch = false

    @Inject
    public override lateinit var presenter: SplashPresenter

    @Inject
    lateinit var dialogNavigator: DialogNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        splashBinding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(splashBinding.root)

        setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_splash_background))
        presenter.getInitialData()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later reads of intent, such as
        // isOpenedFromPushNotification, see the newest one.
        setIntent(intent)
        PushNotificationUtils.handleNotificationIntent(activity = this, intent = intent)
    }

    override fun onStart() {
        super.onStart()
        // On the first start the flag is false, so no recheck runs here and the presenter decides
        // when checkPendingBranchIoDeepLinks is called.
        if (alreadyCheckedBranch) {
            recheckPendingBranchIoDeepLinks()
        }
    }

    override fun isOpenedFromPushNotification(): Boolean = PushNotificationUtils.isPushNotification(intent)

    /**
     * The dialog is not cancelable, so its only button, the one leading to the Play Store, is the
     * single way out.
     */
    override fun showInvalidVersionDialog() {
        dialogNavigator.showDialog(
            messageId = R.string.invalid_version_error,
            title = R.string.warning,
            positiveText = R.string.go_to_play_store,
            positiveAction = { _, _ -> presenter.navigateToPlayStore() },
            cancelable = false
        )
    }

    /**
     * Retry calls getInitialData again, which can show this same dialog again on another network
     * error.
     */
    override fun showRetryDialog() {
        dialogNavigator.showDialogWithActions(
            messageId = R.string.network_error,
            title = R.string.warning,
            positiveText = R.string.retry,
            onPositive = { _, _ -> presenter.getInitialData() },
            onNegative = { _, _ -> presenter.clickOnCancel() },
            cancelable = false
        )
    }

    override fun finishActivity() = finish()

    private fun branchListener(runIfNoDeepLink: (() -> Unit)? = null) =
        BranchIo.InitListener { data, error ->
            try {
                // The !! turns a null data object into a NullPointerException. The catch handles
                // it the same way as a missing key and runs the fallback.
                val deepLinkUrl = data?.getString("deeplink_url")!!
                presenter.openDeepLink(deepLinkUrl)
            } catch (e: Exception) {
                Log.i(TAG, "JSON exception, the key \"deeplink_url\" doesn't exist")
                runIfNoDeepLink?.invoke()
            }
            // Set after both the link path and the fallback path, so any later onStart triggers a
            // recheck.
            alreadyCheckedBranch = true
        }

    override fun checkPendingBranchIoDeepLinks(runIfNoDeepLink: () -> Unit) {
        BranchIo.initialize()
        BranchIo.initSession(this, branchListener(runIfNoDeepLink))
    }

    /**
     * Passes no fallback, so when no link is found the only effect is the log line.
     */
    override fun recheckPendingBranchIoDeepLinks() {
        BranchIo.initialize()
        BranchIo.initSession(this, branchListener())
    }
}

/*
 * Starts a library sync and shows its result. A press on the progress button goes to the
 * presenter, which calls back launchSyncService. That puts the button into its loading state and
 * starts SyncLibraryService. The result comes back as an ACTION_SYNCED broadcast to
 * syncedReceiver, which is registered from onCreate to onDestroy.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import bb.ActivitySyncLibraryBinding
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.library.service.SyncLibraryService
import com.calnovo.baseapplication.settings.presentation.BaseActivity
import com.calnovo.baseapplication.user.presentation.presenter.SyncLibraryPresenter
import wd.UiUtils
import zc.SyncLibraryView
import javax.inject.Inject

/**
 * Brings the issues of the user's account into the library: the sync runs in SyncLibraryService,
 * whose result this screen shows.
 */
class SyncLibraryActivity : BaseActivity(), SyncLibraryView {

    @Inject
    override lateinit var presenter: SyncLibraryPresenter

    private lateinit var binding: ActivitySyncLibraryBinding

    /**
     * The count is read only when EXTRA_ISSUES is present, so a broadcast without it shows the
     * failure text. An extra of 0 still counts as success and shows zero.
     */
    private val syncedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            binding.progressButton.hideLoading()
            binding.textSync.text = if (intent.hasExtra(SyncLibraryService.EXTRA_ISSUES)) {
                getString(R.string.sync_library_done, intent.getIntExtra(SyncLibraryService.EXTRA_ISSUES, 0))
            } else {
                getString(R.string.sync_library_failed)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySyncLibraryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appBarLayoutToolbar.toolbar.setupWithActivity(this).showBackButton(true).showTitle(true)
            .setToolbarTitle(getString(R.string.profile_preferences_library_sync_title))
        binding.progressButton.setOnClickListener { presenter.startLibrarySync() }
        binding.activitySyncLibraryHelpTv.setOnClickListener { presenter.goToFaqsAndHelp() }
        binding.textSyncImportant.setOnClickListener { presenter.goToLibrary() }
        val filter = IntentFilter(SyncLibraryService.ACTION_SYNCED)
        // From TIRAMISU on, a receiver for a non-system action must declare whether it is
        // exported. RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(syncedReceiver, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(syncedReceiver, filter)
        }
    }

    override fun onDestroy() {
        // This matches the registration in onCreate, and it runs before super.onDestroy. A
        // broadcast sent after this point is not delivered here.
        unregisterReceiver(syncedReceiver)
        super.onDestroy()
    }

    override fun onNetworkError() {
        UiUtils.showSnackbar(this, getString(R.string.network_error))?.show()
    }

    override fun launchSyncService() {
        binding.progressButton.showLoading()
        startService(Intent(this, SyncLibraryService::class.java))
    }

    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, SyncLibraryActivity::class.java)
    }
}

/*
 * Builds alert dialogs over the activity that ActivityTracker reports in front and shows them at
 * once.
 */
package com.calnovo.core.presentation.navigation

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import androidx.annotation.StringRes
import com.audiencemedia.app2372.R

/**
 * Shows alert dialogs over the activity in front.
 */
class DialogNavigator(application: Application) : Navigator(application) {

    fun showDialog(
        @StringRes messageId: Int,
        @StringRes title: Int,
        @StringRes positiveText: Int,
        positiveAction: (DialogInterface, Int) -> Unit,
        cancelable: Boolean = true
    ) {
        // With no activity in front, nothing is shown and no action runs.
        val activity = activity ?: return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(messageId)
            .setPositiveButton(positiveText) { dialog, which -> positiveAction(dialog, which) }
            .setCancelable(cancelable)
            .show()
    }

    fun showDialogWithActions(
        @StringRes messageId: Int,
        @StringRes title: Int,
        @StringRes positiveText: Int,
        onPositive: (DialogInterface, Int) -> Unit,
        onNegative: (DialogInterface, Int) -> Unit,
        cancelable: Boolean = true,
        @StringRes negativeText: Int = R.string.cancel
    ) {
        val activity = activity ?: return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(messageId)
            .setPositiveButton(positiveText) { dialog, which -> onPositive(dialog, which) }
            .setNegativeButton(negativeText) { dialog, which -> onNegative(dialog, which) }
            .setCancelable(cancelable)
            .show()
    }
}

/*
 * Builds a one-button alert from the arguments that newInstance sets. The type picks the story or
 * issue title, and the resource code is formatted into the message.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.audiencemedia.app2372.R
import sb.TocListView

/**
 * Tells that an issue or a story (type: TocListView.DOWNLOAD_ISSUE / DOWNLOAD_STORY) can't be downloaded,
 * with the error code of the refusal.
 */
class ForbiddenDownloadDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val type = arguments.getInt(TYPE)
        return AlertDialog.Builder(activity)
            .setTitle(if (type == TocListView.DOWNLOAD_STORY) R.string.forbidden_download_story else R.string.forbidden_download_issue)
            .setMessage(getString(R.string.forbidden_download_message, arguments.getInt(RESOURCE_CODE)))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        const val TAG = "ForbiddenDownloadDialog"
        private const val TYPE = "type"
        private const val RESOURCE_CODE = "resource_code"

        /**
         * The values go into the fragment arguments so they survive the fragment being recreated.
         */
        fun newInstance(type: Int, resourceCode: Int) = ForbiddenDownloadDialog().apply {
            arguments = Bundle().apply {
                putInt(TYPE, type)
                putInt(RESOURCE_CODE, resourceCode)
            }
        }
    }
}

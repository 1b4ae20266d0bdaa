package com.calnovo.baseapplication.issue.presentation.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The profile of an issue: EXTRA_ISSUE_VIEW holds its IssueViewParams, EXTRA_OPEN_READER asks to
 * open the reader on back, EXTRA_PARAM_ORIGIN names where it was opened from.
 */
class MagazineProfileActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_ISSUE_VIEW = "EXTRA_ISSUE_VIEW"
        const val EXTRA_OPEN_READER = "EXTRA_OPEN_READER"
        const val EXTRA_PARAM_ORIGIN = "EXTRA_PARAM_ORIGIN"
    }
}

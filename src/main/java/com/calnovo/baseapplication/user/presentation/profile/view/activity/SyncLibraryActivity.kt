package com.calnovo.baseapplication.user.presentation.profile.view.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * Brings the issues of the user's account into the library.
 */
class SyncLibraryActivity : AppCompatActivity() {
    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, SyncLibraryActivity::class.java)
    }
}

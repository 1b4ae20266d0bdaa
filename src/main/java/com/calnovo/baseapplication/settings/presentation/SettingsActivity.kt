/*
 * Hosts one settings screen named by the caller. getCallingIntent puts a title and a screen enum
 * into the intent. onCreate shows that title on the toolbar with a back button, or an empty title
 * when the extra is absent. It then puts a fragment for the screen into settings_container and
 * hands the same enum to that fragment under BaseFragment.EXTRA_SCREEN.
 */
package com.calnovo.baseapplication.settings.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.ProfileScreen
import com.calnovo.core.presentation.view.CalnovoToolbar

/**
 * Shows the list screen of a ProfileScreen or PreferencesScreen under its title; ABOUT is the
 * AboutFragment.
 */
class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        findViewById<CalnovoToolbar>(R.id.toolbar).setupWithActivity(this).showBackButton(true).showTitle(true)
            .setToolbarTitle(intent.getStringExtra(EXTRA_TITLE).orEmpty())
        // Only on first creation: on recreation the fragment manager restores the fragment it had,
        // and adding another here would put a second one in the container.
        if (savedInstanceState == null) {
            val screen = intent.getSerializableExtra(BaseFragment.EXTRA_SCREEN)
            val fragment = if (screen == ProfileScreen.ABOUT) AboutFragment() else BaseFragment()
            fragment.arguments = Bundle().apply { putSerializable(BaseFragment.EXTRA_SCREEN, screen) }
            supportFragmentManager.beginTransaction().add(R.id.settings_container, fragment).commit()
        }
    }

    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"

        fun getCallingIntent(context: Context, title: String, screen: Enum<*>): Intent =
            Intent(context, SettingsActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(BaseFragment.EXTRA_SCREEN, screen)
    }
}

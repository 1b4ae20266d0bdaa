/*
 * Marker view interfaces for the settings screens, all of them SettingsView; the profile view adds
 * its source screen.
 */
package zc

import com.calnovo.baseapplication.settings.presentation.SettingsView

interface PreferencesView : SettingsView

interface SupportView : SettingsView

interface ProfileView : SettingsView {
    /** Where the profile was opened from, for analytics. */
    val sourceScreen: String
}

/**
 * Pairs a reading mode's label with its int value.
 */
class ReadingModeOption(val label: String, val value: Int)

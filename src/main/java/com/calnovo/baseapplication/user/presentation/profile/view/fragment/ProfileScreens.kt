package com.calnovo.baseapplication.user.presentation.profile.view.fragment

/** The screens the profile menu opens (SettingsActivity). */
enum class ProfileScreen { ACCOUNT, PREFERENCES, SUPPORT, ABOUT, HOW_TO_NAVIGATE }

/** The screens the preferences menu opens. */
enum class PreferencesScreen { LIBRARY_STORAGE, DOWNLOAD_OPTIONS, READER, NOTIFICATIONS }

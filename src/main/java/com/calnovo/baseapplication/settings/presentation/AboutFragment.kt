/*
 * Builds the about-screen version text from the installed package's version name and an optional
 * environment label, and shows long toasts for test-mode changes; the version stays empty when the
 * fragment has no activity or the package lookup fails.
 */
package com.calnovo.baseapplication.settings.presentation

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.widget.Toast

import com.audiencemedia.app2372.R

class AboutFragment : BaseFragment() {

    fun getVersion(): String {
        var version = ""
        try {
            activity?.let {
                val packageInfo: PackageInfo? = it.packageManager.getPackageInfo(it.packageName, 0)
                val versionName = packageInfo?.versionName ?: ""
                val environmentsLabel = getZenithEnvironmentLabel()
                version = getString(R.string.settings_version, "$versionName $environmentsLabel")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // The version stays empty when the package info is unavailable.
        }
        return version
    }

    private fun getZenithEnvironmentLabel(): String {
        val label = resources.getString(R.string.zenith_environment_label)
        // A non-empty label gets two leading spaces, so version 2.0 with label X formats as "2.0
        // X"; an empty label leaves only a trailing space after the version name.
        return if (label.isNotEmpty()) "  $label" else ""
    }

    fun showTestModeEnabled() {
        Toast.makeText(activity, "Test Mode Enabled", Toast.LENGTH_LONG).show()
    }

    fun showTestModeDisabled() {
        Toast.makeText(activity, "Test Mode Disabled", Toast.LENGTH_LONG).show()
    }
}

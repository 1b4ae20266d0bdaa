/*
 * Builds a help page address from string resources and device metadata, then opens it in
 * WebViewActivity through Navigator.start. helpUri builds the shared base: the configured url plus
 * the app, application_id, client_id, app_version, os and device query parameters. The help page
 * adds categories and contact_us, and the contact page appends requests/new to the path.
 */
package fd

import android.app.Application
import android.net.Uri
import androidx.annotation.ArrayRes
import androidx.annotation.BoolRes
import androidx.annotation.StringRes
import com.calnovo.baseapplication.webview.presentation.WebViewActivity
import com.calnovo.core.presentation.navigation.Navigator
import xd.DeviceMetadata

/**
 * Opens the help centre. The help centre service is not built into this app: its web pages are
 * shown in the app's web screen, with the help centre's settings and the device metadata given as
 * query parameters.
 */
class ZendeskNavigator(application: Application) : Navigator(application) {

    /**
     * Every Int argument is a resource id, resolved here against the application's resources; none
     * is the value itself.
     */
    fun navigateToHelp(
        @StringRes label: Int,
        @StringRes url: Int,
        @StringRes applicationName: Int,
        @StringRes applicationId: Int,
        @StringRes oauthClientId: Int,
        @ArrayRes categories: Int,
        @BoolRes showContactUs: Int,
        deviceMetadata: DeviceMetadata
    ) {
        val page = helpUri(url, applicationName, applicationId, oauthClientId, deviceMetadata)
            .appendQueryParameter("categories",
                application.resources.getStringArray(categories).joinToString(","))
            .appendQueryParameter("contact_us", application.resources.getBoolean(showContactUs).toString())
        start(WebViewActivity.getCallingIntent(application, application.getString(label), page.toString()))
    }

    fun navigateToContactUs(
        @StringRes url: Int,
        @StringRes applicationName: Int,
        @StringRes applicationId: Int,
        @StringRes oauthClientId: Int,
        deviceMetadata: DeviceMetadata
    ) {
        val page = helpUri(url, applicationName, applicationId, oauthClientId, deviceMetadata)
            .appendEncodedPath("requests/new")
        // The screen title is the application name, since this method takes no label.
        start(WebViewActivity.getCallingIntent(application, application.getString(applicationName),
            page.toString()))
    }

    private fun helpUri(url: Int, applicationName: Int, applicationId: Int, oauthClientId: Int,
                        deviceMetadata: DeviceMetadata): Uri.Builder =
        Uri.parse(application.getString(url)).buildUpon()
            .appendQueryParameter("app", application.getString(applicationName))
            .appendQueryParameter("application_id", application.getString(applicationId))
            .appendQueryParameter("client_id", application.getString(oauthClientId))
            .appendQueryParameter("app_version", deviceMetadata.appVersion)
            .appendQueryParameter("os", deviceMetadata.osVersion)
            .appendQueryParameter("device", deviceMetadata.deviceModel)
}

/*
 * Builds implicit intents and passes them to Navigator.start, leaving the choice of app to the
 * system.
 */
package db

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.audiencemedia.app2372.R
import com.calnovo.core.domain.repository.ConfigurationRepository
import com.calnovo.core.presentation.navigation.Navigator

/**
 * Hands links and emails to the apps of the device.
 */
class ExternalLinksNavigator(
    application: Application,
    private val configurationRepository: ConfigurationRepository
) : Navigator(application) {

    /**
     * ACTION_VIEW with the parsed url lets the system pick the app registered for its scheme, such
     * as a browser for http links.
     */
    fun navigateToExternalLink(url: String) = start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /** An email to the publisher's support address, opening with the content. */
    fun navigateToContactUsEmail(content: String) = start(
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${configurationRepository.contactUsEmail()}"))
            .putExtra(Intent.EXTRA_SUBJECT, application.getString(R.string.application_name))
            .putExtra(Intent.EXTRA_TEXT, content))
}

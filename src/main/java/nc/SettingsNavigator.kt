/*
 * Opens the third-party libraries screen by passing that activity's calling intent, built with the
 * application context, to Navigator.start.
 */
package nc

import android.app.Application
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity
import com.calnovo.core.presentation.navigation.Navigator

class SettingsNavigator(application: Application) : Navigator(application) {
    fun navigateToThirdPartyLibraries() = start(ThirdPartyLibrariesActivity.getCallingIntent(application))
}

/*
 * Shared part of the profile and settings list presenters. A subclass supplies screenId and
 * getItems, and loadItems runs getItems through runTask and passes the non-null rows to
 * SettingsView, or reports a network error. The other members serve the rows' actions: tracking
 * through CalnovoAnalyticsRepository and navigation through AppNavigator. getEmail and
 * hasSocialAccount let subclasses build rows that depend on the account.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import android.util.SparseArray
import androidx.annotation.StringRes
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.analytics.domain.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.base.presentation.navigation.AppNavigator
import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import com.calnovo.baseapplication.settings.presentation.SettingsItem
import com.calnovo.baseapplication.settings.presentation.SettingsView
import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import com.calnovo.core.domain.repository.ConfigurationRepository
import com.calnovo.core.presentation.presenter.BasePresenter

/**
 * Base of the presenters of the profile and settings lists: the list screen shows getItems(),
 * and the items' actions track clicks and open the other screens.
 */
abstract class BaseSettingsPresenter(
    private val view: SettingsView,
    private val appNavigator: AppNavigator,
    configurationRepository: ConfigurationRepository,
    private val settingsInteractor: SettingsInteractor,
    private val analytics: CalnovoAnalyticsRepository,
    private val dispatchers: CoroutineDispatchers
) : BasePresenter() {

    /** The screen's analytics name, or null for a screen tracked otherwise. */
    abstract val screenId: Int?

    /** The rows in display order; null entries are left out. */
    abstract suspend fun getItems(): List<SettingsItem?>

    /**
     * filterNotNull lets a subclass write a conditional row inline as item-or-null. Any exception
     * from getItems, not only a network one, ends in onNetworkError.
     */
    fun loadItems() = runTask({ getItems().filterNotNull() }, onSuccess = { view.showItems(it) },
        onError = { view.onNetworkError() }, dispatchers = dispatchers)

    fun trackScreen() {
        // R.string.an_more is the first argument for every screen. A null screenId tracks nothing.
        screenId?.let { analytics.trackScreen(R.string.an_more, it) }
    }

    fun trackClick(@StringRes actionId: Int, params: SparseArray<String>? = null) =
        analytics.trackClick(actionId, params)

    /** Opens the list screen of a ProfileScreen or PreferencesScreen under the title. */
    fun navigateToScreen(title: String, screen: Enum<*>) = appNavigator.navigateToSettings(title, screen)

    /** The payment information of a user whose purchases move to the Play Store's billing. */
    fun giapMigrationInfoAction(): () -> Unit = {
        appNavigator.navigateToPaymentSummary(
            analytics.getAnalyticsValue(R.string.an_value_payment_info_source_screen_settings))
    }

    protected fun getEmail() = settingsInteractor.getEmail()

    protected fun hasSocialAccount() = settingsInteractor.hasSocialAccount()
}

/*
 * Builds the rows of a profile settings list and the click behaviour behind each one, as an
 * implementation of BaseSettingsPresenter. getItems reads the login state and configuration flags,
 * then picks from fixed rows created lazily on first use and from rows rebuilt on every call
 * because their text or icon depends on the current account or newsstand. Each row's action
 * usually records an analytics click first and then navigates through AppNavigator, either to
 * another destination or to a ProfileScreen by way of navigateToScreen. Login state is checked
 * both when the list is built and again when some actions run.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import android.util.SparseArray
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor
import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.ProfileScreen
import com.calnovo.baseapplication.analytics.domain.CalnovoAnalyticsRepository
import javax.inject.Inject
import com.calnovo.core.domain.repository.ConfigurationRepository
import od.RegionsRepository
import com.calnovo.core.domain.repository.ResourcesRepository
import com.calnovo.core.domain.repository.UserManagerRepository
import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import com.calnovo.baseapplication.base.presentation.navigation.AppNavigator
import com.calnovo.baseapplication.settings.presentation.SettingsItem
import com.calnovo.baseapplication.settings.presentation.SettingsImage
import com.calnovo.baseapplication.settings.presentation.SettingsActionItem
import zc.ProfileView

class ProfilePresenter @Inject constructor(
  view: ProfileView,
  private val resourcesRepository: ResourcesRepository,
  private val userRepository: UserManagerRepository,
  private val newsstandsInteractor: NewsstandsInteractor,
  private val configurationRepository: ConfigurationRepository,
  settingsInteractor: SettingsInteractor,
  private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
  private val appNavigator: AppNavigator,
  private val regionsRepository: RegionsRepository,
  coroutineDispatchers: CoroutineDispatchers
) : BaseSettingsPresenter(view,
  appNavigator,
  configurationRepository,
  settingsInteractor,
  calnovoAnalyticsRepository,
  coroutineDispatchers) {

  /**
   * The base presenter gets no screen id from this class.
   */
  override val screenId: Int? = null

  /**
   * Lazy delegation builds the row on first access and then reuses the same instance, so its
   * strings are resolved only once for each presenter.
   */
  private val signInItem by lazy {
    SettingsActionItem(
        title = resourcesRepository.getString(R.string.profile_signin),
        icon = SettingsImage.Resource(R.drawable.ic_account),
        action = {
          appNavigator.navigateToSignInForResult(
              detailFragmentTitle = resourcesRepository.getString(R.string.start_reading),
              sourceScreen = resourcesRepository.getString(R.string.an_value_payment_info_source_screen_settings)
          )
        }
    )
  }

  /**
   * This row uses the same title string as paymentProfileItem, and getItems can include both when
   * the migration flag and the non-Google-only payment conditions hold together.
   */
  private val giapMigrationInfoItem by lazy {
    SettingsActionItem(
        title = resourcesRepository.getString(R.string.profile_paymentinformation),
        icon = SettingsImage.Resource(R.drawable.ic_restore_purchases),
        action = giapMigrationInfoAction()
    )
  }

  private val paymentProfileItem by lazy {
    SettingsActionItem(
        title = resourcesRepository.getString(R.string.profile_paymentinformation),
        icon = SettingsImage.Resource(R.drawable.ic_subscriptions),
        action = {
          appNavigator.navigateToPaymentSummary(
              sourceScreen = resourcesRepository.getString(R.string.an_value_payment_info_source_screen_settings)
          )
        }
    )
  }

  /**
   * The row is built without checking login state, so the action checks it when tapped: a
   * signed-in user goes to restore purchases and any other user goes to sign-in. The click is
   * tracked in both cases.
   */
  private val restorePurchasesItem by lazy {
    SettingsActionItem(
        title = resourcesRepository.getString(R.string.profile_restore_purchases),
        icon = SettingsImage.Resource(R.drawable.ic_restore_purchases),
        action = {
          trackClick(R.string.an_click_restore_purchases)
          if (userRepository.isUserLogged()) {
            appNavigator.navigateToRestorePurchases()
          } else {
            appNavigator.navigateToSignInForResult(
                detailFragmentTitle = resourcesRepository.getString(R.string.start_reading),
                sourceScreen = resourcesRepository.getString(R.string.an_value_payment_info_source_screen_settings)
            )
          }
        }
    )
  }

  /**
   * The click analytics carry the view's sourceScreen, keyed by the storefront string resource id.
   * The view here is the constructor parameter captured by the lambda.
   */
  private val favoritesItem by lazy {
    SettingsActionItem(
        title = resourcesRepository.getString(R.string.profile_favorites),
        icon = SettingsImage.Resource(R.drawable.ic_favorite),
        action = {
          val params = SparseArray<String>().apply {
            put(R.string.an_storefront, view.sourceScreen)
          }

          trackClick(R.string.an_click_favorites_list, params)
          appNavigator.navigateToFollowedList(
              endPoint = "followed_publications",
              title = resourcesRepository.getString(R.string.profile_favorites),
              resourceFormat = "issue",
              0,
              userId = userRepository.getUserId(),
              true
          )
        }
    )
  }

  private val preferencesItem by lazy {
    SettingsActionItem(
        title = resourcesRepository.getString(R.string.profile_preferences),
        icon = SettingsImage.Resource(R.drawable.ic_settings),
        action = {
          trackClick(R.string.an_click_preferences)
          navigateToScreen(
              title = resourcesRepository.getString(R.string.profile_preferences),
              screen = ProfileScreen.PREFERENCES
          )
        }
    )
  }

  private val supportItem by lazy {
    SettingsActionItem(
        title = resourcesRepository.getString(R.string.profile_support),
        icon = SettingsImage.Resource(R.drawable.ic_help),
        action = {
          trackClick(R.string.an_click_support)
          navigateToScreen(
              title = resourcesRepository.getString(R.string.profile_support),
              screen = ProfileScreen.SUPPORT
          )
        }
    )
  }

  private val aboutItem by lazy {
    SettingsActionItem(
        title = resourcesRepository.getString(R.string.profile_about),
        icon = SettingsImage.Resource(R.drawable.ic_info),
        action = {
          trackClick(R.string.an_click_about)
          navigateToScreen(
              title = resourcesRepository.getString(R.string.profile_about),
              screen = ProfileScreen.ABOUT
          )
        }
    )
  }

  // Locale codes look like "language_COUNTRY"; both parts stay empty without a separator.
  private fun getCountryAndLanguageCodeFromLocale(code: String): Pair<String, String> {
    // The result pair puts the country first. For "en_US" it gives ("US", "en"). For "en_US_POSIX"
    // the extra parts are ignored and it still gives ("US", "en"). For "_" both parts are empty.
    var countryCode = ""
    var languageCode = ""

    if (code.contains("_")) {
      val split = code.split("_")
      countryCode = split[1]
      languageCode = split[0]
    }
    return Pair(countryCode, languageCode)
  }

  /**
   * The country and language are passed to the region lookup in the same order the pair holds
   * them, country first.
   */
  private suspend fun getNewsstandIcon(): SettingsImage {
    val currentNewsstand = newsstandsInteractor.getCurrentNewsstand()
    val countryAndLanguage = getCountryAndLanguageCodeFromLocale(currentNewsstand.localeCode)
    val icon = regionsRepository.getRegionIcon(countryAndLanguage.first, countryAndLanguage.second)
    return SettingsImage.Remote(icon)
  }

  private suspend fun getNewsstandName(): String = newsstandsInteractor.getCurrentNewsstand().name

  /**
   * This row is built again on every call instead of lazily, because its summary and icon follow
   * the current newsstand. Building it queries getCurrentNewsstand twice, once for the name and
   * once for the icon.
   */
  private suspend fun getStoreItem(): SettingsItem? =
      when {
        configurationRepository.isStoreEnabled() -> SettingsActionItem(
            title = resourcesRepository.getString(R.string.profile_store),
            summary = getNewsstandName(),
            icon = getNewsstandIcon(),
            action = {
              trackClick(R.string.an_click_international_stores)
              appNavigator.navigateToInternationalStore()
            }
        )
        else -> null
      }

  /**
   * Accounts for which hasSocialAccount is true get the generic account label. All other accounts
   * are titled with getEmail.
   */
  private suspend fun getUserProfileItemTitle(): String = when {
    hasSocialAccount() -> resourcesRepository.getString(R.string.profile_account)
    else -> getEmail()
  }

  /**
   * This is true only when Google IAP is supported and neither Amazon nor Nook IAP is.
   */
  private fun isOnlyGoogleIapSupported() = configurationRepository.isGoogleIapSupported() &&
      !configurationRepository.isAmazonIapSupported() && !configurationRepository.isNookIapSupported()

  /**
   * This row is a function rather than a lazy value because its title depends on the account
   * signed in at the moment getItems runs.
   */
  private suspend fun userProfileItem() = SettingsActionItem(
      title = getUserProfileItemTitle(),
      icon = SettingsImage.Resource(R.drawable.ic_account),
      action = {
        trackClick(R.string.an_click_user_profile)
        navigateToScreen(
            title = resourcesRepository.getString(R.string.profile_account),
            screen = ProfileScreen.ACCOUNT
        )
      }
  )

  /**
   * The rows keep the order listed here, and filterNotNull drops the rows whose conditions failed.
   * For example, a signed-out user with IAP not blocked and the store disabled gets sign-in,
   * restore purchases, preferences, support and about.
   */
  override suspend fun getItems(): List<SettingsItem> {
    val isUserLogged = userRepository.isUserLogged()
    val hasIap = !configurationRepository.isIapBlocked()

    return listOf(
        if (!isUserLogged) signInItem else userProfileItem(),

        when {
          // The migration row needs IAP not blocked, a signed-in user and the migration flag.
          hasIap && isUserLogged && configurationRepository.isGiapMigrationAvailable() -> giapMigrationInfoItem
          else -> null
        },

        when {
          // The payment row is shown only when another store's IAP is supported alongside or
          // instead of Google's.
          hasIap && isUserLogged && !isOnlyGoogleIapSupported() -> paymentProfileItem
          else -> null
        },
        restorePurchasesItem.takeIf { hasIap },

        when {
          isUserLogged && configurationRepository.isFavoritesEnabled() -> favoritesItem
          else -> null
        },

        preferencesItem,
        supportItem,
        aboutItem,
        getStoreItem()
    ).filterNotNull()
  }

  /**
   * This records the profile screen view, with both the screen and its section passed as string
   * resource ids.
   */
  fun trackProfileScreenEvent() = calnovoAnalyticsRepository.trackScreen(R.string.an_more, R.string.an_screen_profile)
}

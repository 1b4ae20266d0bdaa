package nd

import com.calnovo.core.domain.repository.ConfigurationRepository

sealed class PaywallType {
    /** A number of free articles, then the profile to buy it. */
    object Metered : PaywallType()

    /** "All you can read": a subscription to every publication. */
    object Aycr : PaywallType()
}

/**
 * The paywall the publisher configured; anything but "aycr" is metered.
 */
class GetPaywallType {
    fun execute(configurationRepository: ConfigurationRepository): PaywallType =
        if (configurationRepository.getPaywallType() == "aycr") PaywallType.Aycr else PaywallType.Metered
}

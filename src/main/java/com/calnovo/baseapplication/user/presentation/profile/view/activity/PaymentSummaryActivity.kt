/*
 * Shows the purchases the billing service reports, inside the layout's empty-state view. onCreate
 * tracks the screen with the intent's source screen and queries PlayBilling at once. It then hides
 * the progress bar, the call-to-action, the summary view and the empty state's image and button,
 * leaving only its title and message.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import bb.ActivityPaymentSummaryBinding
import billing.PlayBilling
import com.audiencemedia.app2372.R
import ea.AnalyticsTracker
import wd.hide

/**
 * The payment information of the account: what it bought, from the billing service.
 */
class PaymentSummaryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPaymentSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appBar.toolbar.setupWithActivity(this).showBackButton(true).showTitle(true)
            .setToolbarTitle(getString(R.string.profile_paymentinformation))
        // When the extra is absent, the source screen is tracked as an empty string.
        AnalyticsTracker.trackEvent(getString(R.string.an_screen_payment_summary),
            mapOf(getString(R.string.an_param_source_screen) to intent.getStringExtra(EXTRA_SOURCE_SCREEN).orEmpty()))
        // The result decides the message: an empty list gives the no-purchases text, and otherwise
        // the message shows one purchase per line.
        val purchases = PlayBilling.queryPurchases()
        with(binding) {
            progressBar.hide()
            paymentMethodCallToActionId.root.hide()
            paymentSummaryViewId.root.hide()
            errorViewId.emptyStateViewImageIv.hide()
            errorViewId.emptyStateViewCtaB.hide()
            errorViewId.emptyStateViewTitleTv.setText(R.string.profile_paymentinformation)
            errorViewId.emptyStateViewMessageTv.text =
                if (purchases.isEmpty()) getString(R.string.payment_summary_no_purchases) else purchases.joinToString("\n")
        }
    }

    companion object {
        const val EXTRA_SOURCE_SCREEN = "EXTRA_SOURCE_SCREEN"

        fun getCallingIntent(context: Context, sourceScreen: String): Intent =
            Intent(context, PaymentSummaryActivity::class.java).putExtra(EXTRA_SOURCE_SCREEN, sourceScreen)
    }
}

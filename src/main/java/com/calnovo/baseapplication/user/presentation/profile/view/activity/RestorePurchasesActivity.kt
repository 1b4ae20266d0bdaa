/*
 * Offers one button that asks PlayBilling for the account's purchases and replaces the message
 * with the outcome. Nothing is queried until the button is pressed.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import bb.ActivityRestorePurchasesBinding
import billing.PlayBilling
import com.audiencemedia.app2372.R

/**
 * Restores the purchases of the signed-in account from the billing service, and says what it found.
 */
class RestorePurchasesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityRestorePurchasesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appBarLayoutToolbar.toolbar.setupWithActivity(this).showBackButton(true).showTitle(true)
            .setToolbarTitle(getString(R.string.profile_restore_purchases))
        binding.tvMessage.setText(R.string.restore_purchases_message)
        binding.btnRestorePurchases.setText(R.string.profile_restore_purchases)
        binding.btnRestorePurchases.setOnClickListener {
            // Each press queries again. An empty list gives the nothing-found text; otherwise the
            // purchases, joined with commas, fill the argument of the done text.
            val purchases = PlayBilling.queryPurchases()
            binding.tvMessage.text = if (purchases.isEmpty()) getString(R.string.restore_purchases_nothing)
                else getString(R.string.restore_purchases_done, purchases.joinToString(", "))
        }
    }
}

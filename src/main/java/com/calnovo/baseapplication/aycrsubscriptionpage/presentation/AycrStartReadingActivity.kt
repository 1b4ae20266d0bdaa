/*
 * Shows a toolbar with a back button and title, and lists the perks string array in a RecyclerView
 * of plain TextViews. The subscribe button records a purchase click through
 * magazineProfileInteractor, which AppGraph.inject assigns for this activity. It then shows a
 * snackbar saying that purchase is unavailable.
 */
package com.calnovo.baseapplication.aycrsubscriptionpage.presentation

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bb.ActivityAycrStartReadingBinding
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.issue.domain.magazineprofile.MagazineProfileInteractor
import com.calnovo.baseapplication.settings.presentation.BaseActivity
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.R as SdkR
import com.calnovo.services.model.request.PurchaseMode
import wd.UiUtils
import javax.inject.Inject

/**
 * The all-you-can-read subscription page that the metered paywall opens for an issue
 * (EXTRA_ISSUE_ID, EXTRA_PUBLICATION_ID). Its subscribe button is only tracked: nothing can be
 * bought.
 */
class AycrStartReadingActivity : BaseActivity() {

    override val presenter = BasePresenter()

    @Inject
    lateinit var magazineProfileInteractor: MagazineProfileInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAycrStartReadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val perks = resources.getStringArray(R.array.aycr_perks)
        with(binding) {
            aycrToolbar.setupWithActivity(this@AycrStartReadingActivity).showBackButton(true).showTitle(true)
                .setToolbarTitle(getString(R.string.aycr_title))
            // Each row is a new TextView made in code. Binding only sets its text from perks at
            // that position, so the row count always matches the array.
            perksList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(TextView(this@AycrStartReadingActivity)) {}

                override fun getItemCount() = perks.size

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as TextView).text = perks[position]
                }
            }
            subscribeButton.setOnClickListener {
                // Missing extras become -1 for the issue and publication ids. The purchase mode is
                // subscription and the source screen comes from an SDK string, while the remaining
                // fields are passed as empty strings or nulls.
                magazineProfileInteractor.trackClickPurchase(intent.getIntExtra(EXTRA_ISSUE_ID, -1),
                    intent.getIntExtra(EXTRA_PUBLICATION_ID, -1), PRODUCT_ACCESS, "", null, "", PurchaseMode.SUBSCRIPTION,
                    null, getString(SdkR.string.zsdk_an_value_sourcescreen_article_counter_cta))
                // showSnackbar may return null, and then nothing is shown. The click has already
                // been tracked either way, because tracking runs first.
                UiUtils.showSnackbar(this@AycrStartReadingActivity, getString(R.string.purchase_unavailable))?.show()
            }
        }
    }

    companion object {
        const val EXTRA_ISSUE_ID = "EXTRA_ISSUE_ID"
        const val EXTRA_PUBLICATION_ID = "EXTRA_PUBLICATION_ID"
        /** An all-you-can-read subscription gives access to every issue. */
        private const val PRODUCT_ACCESS = 4
    }
}

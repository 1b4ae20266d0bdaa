/*
 * Lets the user switch newsstand. onCreate loads, in one runTask, the newsstands and the id of the
 * current one, and only then sets the Adapter, which checks the radio whose row id matches. A tap
 * on a row or on its radio calls select, which runs selectNewsstand through the same tasks and
 * closes the screen on success. A failure in either task shows the network-error snackbar and
 * leaves the screen as it is.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bb.InternationalStoresRecyclerItemBinding
import bb.ThirdPartyLibrariesBinding
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.CalnovoApplication
import com.calnovo.baseapplication.newsstands.domain.model.Newsstand
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.core.presentation.view.CalnovoToolbar
import wd.UiUtils

/**
 * The newsstands of the backend, the current one checked; choosing another makes it the current
 * newsstand and closes the screen.
 */
class InternationalStoreActivity : AppCompatActivity() {

    private val tasks = BasePresenter()
    /**
     * This is a getter, so application is read at each use and never during construction, before
     * the activity is attached.
     */
    private val graph get() = (application as CalnovoApplication).graph

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ThirdPartyLibrariesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<CalnovoToolbar>(R.id.toolbar).setupWithActivity(this).showBackButton(true).showTitle(true)
            .setToolbarTitle(getString(R.string.profile_store))
        binding.activityThirdPartyLibrariesRv.layoutManager = LinearLayoutManager(this)
        // Both calls run in the same block, so if either fails the error shows and no list is set.
        tasks.runTask({ graph.newsstandsInteractor.getNewsstands() to graph.newsstandsInteractor.getCurrentNewsstand().id },
            onSuccess = { (newsstands, currentId) ->
                binding.activityThirdPartyLibrariesRv.adapter = Adapter(newsstands, currentId)
            }, onError = { showNetworkError() }, dispatchers = graph.coroutineDispatchers)
    }

    private fun showNetworkError() {
        UiUtils.showSnackbar(this, getString(R.string.network_error))?.show()
    }

    override fun onDestroy() {
        tasks.onDestroy()
        super.onDestroy()
    }

    private fun select(newsstand: Newsstand) {
        tasks.runTask({ graph.newsstandsInteractor.selectNewsstand(newsstand.id) }, onSuccess = { finish() },
            onError = { showNetworkError() }, dispatchers = graph.coroutineDispatchers)
    }

    /**
     * currentId is fixed when the list loads. A new selection is never drawn in the radios,
     * because the screen closes once it succeeds.
     */
    private inner class Adapter(private val newsstands: List<Newsstand>, private val currentId: Int) :
        RecyclerView.Adapter<Adapter.Holder>() {

        inner class Holder(val binding: InternationalStoresRecyclerItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = newsstands.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(InternationalStoresRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) = with(holder.binding) {
            val newsstand = newsstands[position]
            tvNewsstandCountryName.text = newsstand.name
            radio.isChecked = newsstand.id == currentId
            // The radio and the whole row both call select, so a tap on either starts the same
            // task. A tap on the current newsstand selects it again.
            radio.setOnClickListener { select(newsstand) }
            root.setOnClickListener { select(newsstand) }
        }
    }
}

/*
 * Lists JSON items fetched from the backend, with the third-party-libraries layout and
 * SettingsAdapter for the rows. getCallingIntent packs the title, the request path and the query
 * into the intent. onCreate reads them back, fetches the array through the application graph's
 * backendClient inside runTask, and maps each object to a row. tasks is a bare BasePresenter used
 * only to run that task, and onDestroy passes the activity's end on to it.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import bb.ThirdPartyLibrariesBinding
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.CalnovoApplication
import com.calnovo.baseapplication.settings.presentation.SettingsActionItem
import com.calnovo.baseapplication.settings.presentation.SettingsAdapter
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.core.presentation.view.CalnovoToolbar
import wd.UiUtils

/**
 * A list of the user's items loaded from the backend: the issues of the followed publications.
 */
class FollowedListActivity : AppCompatActivity() {

    private val tasks = BasePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ThirdPartyLibrariesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<CalnovoToolbar>(R.id.toolbar).setupWithActivity(this)
            .showBackButton(true).showTitle(true).setToolbarTitle(intent.getStringExtra(EXTRA_TITLE).orEmpty())
        binding.activityThirdPartyLibrariesRv.layoutManager = LinearLayoutManager(this)
        val graph = (application as CalnovoApplication).graph
        // The query is put in as a HashMap because that is Serializable. getSerializableExtra
        // returns it untyped, so it is cast back to a Map of strings.
        @Suppress("UNCHECKED_CAST")
        val query = intent.getSerializableExtra(EXTRA_QUERY) as Map<String, String>
        tasks.runTask({
            // Each object must have publicationName and name, which become the row's first two
            // arguments. getString throws a JSONException on a missing key, which sends the whole
            // list to onError. An empty array shows an empty list.
            val items = graph.backendClient.getArray(intent.getStringExtra(EXTRA_PATH).orEmpty(), query)
            (0 until items.length()).map { items.getJSONObject(it) }
                .map { SettingsActionItem(it.getString("publicationName"), it.getString("name"), action = {}) }
        }, onSuccess = { binding.activityThirdPartyLibrariesRv.adapter = SettingsAdapter(it) },
            onError = { showNetworkError() }, dispatchers = graph.coroutineDispatchers)
    }

    private fun showNetworkError() {
        UiUtils.showSnackbar(this, getString(R.string.network_error))?.show()
    }

    override fun onDestroy() {
        tasks.onDestroy()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_PATH = "EXTRA_PATH"
        const val EXTRA_QUERY = "EXTRA_QUERY"

        fun getCallingIntent(context: Context, title: String, path: String, query: Map<String, String>): Intent =
            Intent(context, FollowedListActivity::class.java).putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_PATH, path).putExtra(EXTRA_QUERY, HashMap(query))
    }
}

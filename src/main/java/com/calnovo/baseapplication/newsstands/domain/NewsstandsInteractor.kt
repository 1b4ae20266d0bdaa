/*
 * Keeps the user's current newsstand in step across the backend service, the local store and the
 * newsstand id that UserManagerRepository holds, and checks at start whether the installed app
 * version is still served. loadInitialData and getCurrentNewsstand both key the stored newsstand
 * by that id. selectNewsstand changes the id and stores the matching newsstand in the same call,
 * so later reads find a match and skip the network.
 */
package com.calnovo.baseapplication.newsstands.domain

import android.content.Context
import be.NewsstandsDatabaseRepository
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.newsstands.domain.model.Newsstand
import com.calnovo.core.domain.repository.UserManagerRepository
import ve.NewsstandsService

class NewsstandsInteractor(
    private val context: Context,
    private val newsstandsService: NewsstandsService,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val userManagerRepository: UserManagerRepository
) {
    /**
     * Loads what the app needs at start: the user's newsstand, which is stored, and whether the
     * backend still serves this version of the app.
     */
    suspend fun loadInitialData(): Boolean {
        // The minimum version is requested for the application id read from the app's integer
        // resources. This happens before the newsstand is fetched and stored.
        val minimumVersionCode = newsstandsService.getMinimumVersionCode(
            context.resources.getInteger(R.integer.zenith_application_id))
        newsstandsDatabaseRepository.saveNewsstandInfo(
            newsstandsService.getNewsstand(userManagerRepository.getNewsstandId()))
        val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        // For example, installed version code 120 against a minimum of 118 gives true, and 117
        // gives false.
        return versionCode >= minimumVersionCode
    }

    /**
     * The newsstand the user reads: the stored one, or loaded and stored when the user picked
     * another one since.
     */
    suspend fun getCurrentNewsstand(): Newsstand {
        val newsstandId = userManagerRepository.getNewsstandId()
        if (newsstandsDatabaseRepository.hasNewsstandInfo()) {
            // A stored newsstand whose id differs from the saved id means the user switched since
            // it was stored. That case falls through to a fresh load.
            newsstandsDatabaseRepository.getNewsstandInfo().takeIf { it.id == newsstandId }?.let { return it }
        }
        // The loaded newsstand is stored before being returned, so the next call takes the stored
        // path.
        return newsstandsService.getNewsstand(newsstandId)
            .also { newsstandsDatabaseRepository.saveNewsstandInfo(it) }
    }

    /** Every newsstand the user may read. */
    fun getNewsstands(): List<Newsstand> = newsstandsService.getNewsstands()

    /** Makes the newsstand the user's own, and loads and stores it as the current one. */
    fun selectNewsstand(newsstandId: Int) {
        // The fetch comes first, so the id and the stored newsstand are saved only after it has
        // returned.
        val newsstand = newsstandsService.getNewsstand(newsstandId)
        userManagerRepository.saveNewsstandId(newsstandId)
        newsstandsDatabaseRepository.saveNewsstandInfo(newsstand)
    }
}

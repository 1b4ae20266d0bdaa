/*
 * onStartCommand runs the sync in a coroutine on the app graph's dispatchers. It fetches the
 * user's entitlements array from the backend and adds each entry to the SDK library. An exception
 * inside runCatching only leaves the count unset; issues added before it stay in the library.
 */
package com.calnovo.baseapplication.library.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.calnovo.baseapplication.CalnovoApplication
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.Library
import com.calnovo.services.model.response.IssueItemDto
import vd.CoroutineLauncher

/**
 * Adds the issues that the signed-in user owns, as the content backend lists them, to the reader's
 * library. The result is broadcast in the app: ACTION_SYNCED with the number of issues in
 * EXTRA_ISSUES, or without it when the sync failed.
 */
class SyncLibraryService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val graph = (application as CalnovoApplication).graph
        CoroutineLauncher.launch(graph.coroutineDispatchers) {
            // setPackage keeps the broadcast inside this app.
            val result = Intent(ACTION_SYNCED).setPackage(packageName)
            runCatching {
                val issues = graph.backendClient.getArray("v1/users/${graph.userManagerRepository.getUserId()}/entitlements")
                for (i in 0 until issues.length()) {
                    val issue = IssueItemDto.fromJson(issues.getJSONObject(i))
                    CalnovoPro.sdk().library.add(Library.Issue(issue.id, issue.publicationId, issue.name,
                        issue.publicationName, ""))
                }
                result.putExtra(EXTRA_ISSUES, issues.length())
            }
            // The broadcast is sent and the service stopped whether or not the sync worked.
            sendBroadcast(result)
            // stopSelf(startId) stops the service only if no later start has come in since.
            stopSelf(startId)
        }
        // If the process is killed mid-sync, the service is not restarted.
        return START_NOT_STICKY
    }

    companion object {
        const val ACTION_SYNCED = "com.audiencemedia.app2372.LIBRARY_SYNCED"
        const val EXTRA_ISSUES = "EXTRA_ISSUES"
    }
}

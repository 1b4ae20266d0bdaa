/*
 * Splits the sync screen's view callbacks from the user actions it can start.
 */
package zc

interface SyncLibraryView {
    fun onNetworkError()
    fun launchSyncService()
}

interface SyncLibraryActions {
    fun goToFaqsAndHelp()
    fun goToLibrary()
    fun startLibrarySync()
}

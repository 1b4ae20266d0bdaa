/*
 * The screen contract that TocListPresenter drives: two loading indicators, the loaded contents
 * and three error reports.
 */
package sb

import nb.IssueTocList

/**
 * The table of contents screen.
 */
interface TocListView {
    fun showLoading(showRemainingView: Boolean)
    fun hideLoading()
    fun showProgressLoading()
    fun hideProgressLoading()
    fun showTocList(issueTocInformationList: IssueTocList)
    fun onNetworkError()
    fun onUnexpectedError()
    /** type: DOWNLOAD_ISSUE or DOWNLOAD_STORY; resourceCode: the error code of the refusal. */
    fun showForbiddenDownloadError(type: Int, resourceCode: Int)

    companion object {
        // Values for the type argument of showForbiddenDownloadError; the story path passes
        // DOWNLOAD_STORY.
        const val DOWNLOAD_ISSUE = 0
        const val DOWNLOAD_STORY = 1
    }
}

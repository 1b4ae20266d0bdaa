/*
 * Presenter for the table-of-contents screen that drives TocListView: it tracks the screen, loads
 * the issue's contents and opens stories. Loading and opening both go through runTask, so the work
 * runs on the io dispatcher and the view calls run on main. Every outcome first hides the
 * indicator it showed.
 */
package sb

import android.util.SparseArray
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.analytics.domain.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.issue.domain.magazineprofile.MagazineProfileInteractor
import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.presenter.BasePresenter
import javax.inject.Inject

/**
 * The table of contents of an issue: loads it from the backend and opens its stories.
 */
class TocListPresenter @Inject constructor(
    private val view: TocListView,
    private val magazineProfileInteractor: MagazineProfileInteractor,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter() {

    fun trackScreen(issueId: Int, publicationId: Int) {
        // Parameters are keyed by string resource ids in a SparseArray, and the ids are turned
        // into decimal strings.
        calnovoAnalyticsRepository.trackAction(R.string.an_screen_issue_stories_list, SparseArray<String>().apply {
            put(R.string.an_param_issue_id, issueId.toString())
            put(R.string.an_param_publication_id, publicationId.toString())
        })
    }

    /**
     * A backend that can't be reached is reported as a network error, any other failure as an
     * unexpected one.
     */
    fun getIssueTocInformationList(issueId: Int) {
        // showLoading(true) is matched by hideLoading in both callbacks, so the indicator clears
        // on success and on failure alike.
        view.showLoading(true)
        // A null list still hides the loading view, but it shows nothing and reports no error.
        runTask({ magazineProfileInteractor.getIssueTocInformationList(issueId) },
            onSuccess = { tocList ->
                view.hideLoading()
                tocList?.let { view.showTocList(it) }
            },
            onError = {
                view.hideLoading()
                if (it is CalnovoErrorType.NetworkError) view.onNetworkError() else view.onUnexpectedError()
            },
            dispatchers = coroutineDispatchers)
    }

    /**
     * Opens the story in the reader; a story the reader refuses shows the forbidden-download
     * error with the refusal's code.
     */
    fun openStory(publicationId: Int, issueId: Int, storyId: Int, listName: String, position: Int, sourceScreen: String) {
        // The click is tracked before the open is attempted, so it is counted even if the reader
        // refuses the story.
        magazineProfileInteractor.trackClickIssueProfileCard(publicationId, issueId, null, position, listName,
            sourceScreen, storyId)
        view.showProgressLoading()
        runTask({ magazineProfileInteractor.openArticle(issueId, publicationId) },
            onSuccess = { view.hideProgressLoading() },
            onError = {
                view.hideProgressLoading()
                if (it is CalnovoErrorType.ApiError) {
                    // A missing or non-numeric code becomes 0: "403" gives 403 and "abc" gives 0.
                    // Errors other than ApiError only hide the progress.
                    view.showForbiddenDownloadError(TocListView.DOWNLOAD_STORY, it.code()?.toIntOrNull() ?: 0)
                }
            },
            dispatchers = coroutineDispatchers)
    }
}

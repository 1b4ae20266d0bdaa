/*
 * Puts text into a plain-text ACTION_SEND intent wrapped in the system chooser. Issues are shared
 * from the repository's own context. Stories are shared through ShareArticleListener instances,
 * either as title plus link or as title plus publication name.
 */
package ff

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.audiencemedia.app2372.R
import com.calnovo.core.domain.repository.ConfigurationRepository
import gf.ShareArticleListener
import gf.ShareContent

/**
 * Shares issues and stories through Android's share sheet.
 */
class SharingRepository(
    private val context: Context,
    private val configurationRepository: ConfigurationRepository
) {
    fun share(content: ShareContent) {
        send(context, context.getString(R.string.share_issue_text, content.publicationName, content.issueName))
    }

    /** Shares a story as a link to it on the story link site. */
    fun articleListener() = ShareArticleListener { activity, article ->
        send(activity, "${article.title} ${configurationRepository.getStoryLinkUrl()}${article.id}")
    }

    /** Shares a story by its title and publication, with no link. */
    fun storyListener() = ShareArticleListener { activity, article ->
        send(activity, context.getString(R.string.share_story_text, article.title, article.publicationName))
    }

    private fun send(from: Context, text: String) {
        val chooser = Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null)
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws. An Activity starts the chooser in its
        // own task.
        if (from !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        from.startActivity(chooser)
    }
}

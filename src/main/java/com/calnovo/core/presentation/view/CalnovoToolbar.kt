/*
 * Extends the platform Toolbar with setup calls that each return the same toolbar, so they can be
 * chained. The title text and whether it shows are kept apart, so showTitle and setToolbarTitle
 * give the same result in either order.
 */
package com.calnovo.core.presentation.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.Toolbar
import com.audiencemedia.app2372.R

/**
 * The app's toolbar. Its setup calls chain: setupWithActivity(activity).showBackButton(true)
 * .showTitle(true).setToolbarTitle(title).
 */
class CalnovoToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Toolbar(context, attrs) {

    /**
     * Read only when the back button is tapped, so setupWithActivity may come before or after
     * showBackButton; with no activity set, a tap does nothing.
     */
    private var activity: Activity? = null
    private var titleText: CharSequence? = null
    private var titleVisible = false

    fun setupWithActivity(activity: Activity): CalnovoToolbar {
        this.activity = activity
        return this
    }

    /**
     * The back button finishes the activity set up with this toolbar.
     */
    fun showBackButton(show: Boolean): CalnovoToolbar {
        if (show) {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { activity?.finish() }
        } else {
            navigationIcon = null
        }
        return this
    }

    fun showTitle(show: Boolean): CalnovoToolbar {
        titleVisible = show
        // Example: setToolbarTitle("News") while the title is hidden only stores the text. A later
        // showTitle(true) puts "News" on screen, and showTitle(false) clears the title but keeps
        // the text.
        title = if (show) titleText else null
        return this
    }

    fun setToolbarTitle(text: CharSequence): CalnovoToolbar {
        titleText = text
        if (titleVisible) title = text
        return this
    }
}

/*
 * Static helpers for RecyclerView setup and scroll position.
 */
package wd

import androidx.recyclerview.widget.RecyclerView

/**
 * Settings of the app's lists.
 */
object RecyclerViewUtils {
    /** Rows appear and change at once, without animations. */
    fun disableAnimations(recyclerView: RecyclerView) {
        // Clearing both the layout animation and the layout transition means neither the first
        // layout nor child additions animate.
        recyclerView.layoutAnimation = null
        recyclerView.layoutTransition = null
    }

    fun scrollToTop(recyclerView: RecyclerView) = recyclerView.scrollTo(0, 0)
}

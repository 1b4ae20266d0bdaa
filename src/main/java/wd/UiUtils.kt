/*
 * Lays tagged overlay views over an activity's android.R.id.content container: a dimmed progress
 * layer that swallows touches, and a bar at the bottom with an optional button. Each overlay is
 * found again by its tag, so callers need only the activity to show, hide or clear it. Adding
 * through these methods leaves at most one of each on screen. showNetworkErrorView works
 * differently: it fills an existing error_view layout through its binding rather than adding a
 * view.
 */
package wd

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import bb.ErrorViewBinding
import com.audiencemedia.app2372.R

/**
 * The full-screen progress and the snackbar, both laid over the activity's content.
 */
object UiUtils {
    /**
     * Tags that findViewWithTag uses to find this object's overlays again inside the content view.
     */
    private const val LOADING_TAG = "full_screen_progress"
    private const val SNACKBAR_TAG = "snackbar"

    /**
     * Looked up on every call rather than stored, so no activity or view outlives the call that
     * uses it.
     */
    private fun content(activity: Activity): ViewGroup = activity.findViewById<ViewGroup>(android.R.id.content)!!

    fun showLoading(activity: Activity) {
        // Returns early when a progress layer is already present, so repeated calls never stack a
        // second overlay and one hideLoading call removes it.
        if (content(activity).findViewWithTag<View>(LOADING_TAG) != null) return
        content(activity).addView(FrameLayout(activity).apply {
            tag = LOADING_TAG
            // A clickable layer consumes touches, so the views underneath cannot be tapped while
            // loading.
            isClickable = true
            // An alpha of 96 out of 255 darkens the screen to about 38 percent black while the
            // content stays visible.
            setBackgroundColor(Color.argb(96, 0, 0, 0))
            addView(ProgressBar(activity), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        })
    }

    fun hideLoading(activity: Activity) {
        // Does nothing when no progress layer is present, so it can be called without a matching
        // showLoading.
        content(activity).findViewWithTag<View>(LOADING_TAG)?.let { content(activity).removeView(it) }
    }

    /**
     * A message at the bottom of the screen, with a button that dismisses it and then runs the
     * action. Call show() on the result to show it in place of the one showing.
     */
    fun showSnackbar(
        activity: Activity,
        message: String,
        buttonText: String? = null,
        action: (() -> Unit)? = null
    ): Snackbar? = Snackbar(activity, message, buttonText, action)

    /**
     * Shows the network error in an error view (an error_view layout), whose button runs retry.
     */
    fun showNetworkErrorView(errorView: View, retry: () -> Unit) {
        // bind looks up the layout's child views by id and throws if the given view lacks one, so
        // errorView must come from an error_view layout.
        ErrorViewBinding.bind(errorView).apply {
            emptyStateViewTitleTv.setText(R.string.error_view_network_title)
            emptyStateViewMessageTv.setText(R.string.network_error)
            emptyStateViewImageIv.setImageResource(R.drawable.ic_no_connection)
            emptyStateViewCtaB.setText(R.string.retry)
            emptyStateViewCtaB.setOnClickListener { retry() }
            emptyStateViewCtaB.show()
        }
        // The button and then the whole error view are set to VISIBLE, so a view that an earlier
        // state hid shows again.
        errorView.show()
    }

    fun clearSnackbar(activity: Activity) {
        // Removes only the first view with the snackbar tag; Snackbar.show calls this before
        // adding its own view, which keeps at most one bar on screen.
        content(activity).findViewWithTag<View>(SNACKBAR_TAG)?.let { content(activity).removeView(it) }
    }

    /**
     * Builds its bar once, when constructed; show and dismiss only add and remove that same view,
     * so one instance can be shown again after it is dismissed.
     */
    class Snackbar internal constructor(
        private val activity: Activity,
        message: String,
        buttonText: String?,
        action: (() -> Unit)?
    ) {
        private val view = LinearLayout(activity).apply {
            tag = SNACKBAR_TAG
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(Color.rgb(50, 50, 50))
            // The text has width 0 and weight 1, so it fills the room the button leaves rather
            // than pushing the button off the bar.
            addView(TextView(activity).apply {
                text = message
                setTextColor(Color.WHITE)
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            // With no button text there is no button and the action never runs; the bar then stays
            // until dismiss, clearSnackbar or another show.
            if (buttonText != null) {
                addView(Button(activity).apply {
                    text = buttonText
                    setOnClickListener {
                        // The bar is removed before the action runs, so the action already sees
                        // the screen without it.
                        dismiss()
                        action?.invoke()
                    }
                })
            }
        }

        fun show() {
            // Clears any bar on screen, including this one if show is called twice, so the view is
            // never added while it still has a parent.
            clearSnackbar(activity)
            // Spans the full width, wraps its height and is anchored to the bottom edge.
            content(activity).addView(view, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }

        fun dismiss() {
            // removeView ignores a view that is not a child, so dismiss can be called more than
            // once.
            content(activity).removeView(view)
        }
    }
}

/*
 * Small helpers that switch a view between shown and gone, and set the colour of the activity
 * window's status bar.
 */
package wd

import android.app.Activity
import android.view.View
import androidx.annotation.ColorInt

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
    activity.window.statusBarColor = color
}

/*
 * While loading, the button is disabled and shows the in-progress text. idleText holds the text to
 * restore and also serves as the loading flag. So a second showLoading keeps the first saved text,
 * and hideLoading while idle only re-enables the button.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import com.audiencemedia.app2372.R

/**
 * A button that stands for a task which takes a while: while loading it is disabled and says so.
 */
class ProgressButton(context: Context, attrs: AttributeSet?) : Button(context, attrs) {
    private var idleText: CharSequence? = null

    private val isLoading get() = idleText != null

    fun showLoading() {
        if (isLoading) return
        idleText = text
        isEnabled = false
        setText(R.string.sync_library_in_progress)
    }

    fun hideLoading() {
        idleText?.let { text = it }
        idleText = null
        isEnabled = true
    }
}

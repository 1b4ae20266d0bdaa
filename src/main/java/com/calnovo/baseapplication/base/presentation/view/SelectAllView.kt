/*
 * Inflates the select-all layout into this frame when constructed. Callers reach the check box and
 * its listener through the public binding.
 */
package com.calnovo.baseapplication.base.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import bb.SelectAllViewBinding

/**
 * The "select all" check box shown above a list in selection mode.
 */
class SelectAllView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding = SelectAllViewBinding.inflate(LayoutInflater.from(context), this, true)
}

/*
 * Inflates the header layout straight into this frame when constructed. Callers set its image and
 * texts, and wire up reset and close, through the public binding.
 */
package com.calnovo.baseapplication.base.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import bb.BottomSheetHeaderBinding

/**
 * The header of a bottom sheet: image, title, subtitle, reset and close.
 */
class CalnovoBottomSheetHeader(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding = BottomSheetHeaderBinding.inflate(LayoutInflater.from(context), this, true)
}

/*
 * Sets the scale type at construction, so the image is scaled to fit and aligned to the view's
 * top-left corner.
 */
package com.calnovo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * An image view that shows the top of its image.
 */
class ImageViewCroppedTop(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    init {
        scaleType = ScaleType.FIT_START
    }
}

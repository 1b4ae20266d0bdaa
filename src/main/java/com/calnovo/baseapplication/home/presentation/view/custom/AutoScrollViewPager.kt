package com.calnovo.baseapplication.home.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Shows the storefront banner pages.
 */
class AutoScrollViewPager(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

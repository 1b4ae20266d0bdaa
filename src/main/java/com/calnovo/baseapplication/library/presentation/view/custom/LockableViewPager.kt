package com.calnovo.baseapplication.library.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Shows the page of the selected library tab.
 */
class LockableViewPager(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

package com.calnovo.baseapplication.base.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * One labelled action row of a bottom sheet.
 */
class CalnovoBottomSheetElement(context: Context, attrs: AttributeSet?) : TextView(context, attrs)

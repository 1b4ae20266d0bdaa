package com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

/**
 * A button that stands for a task which takes a while.
 */
class ProgressButton(context: Context, attrs: AttributeSet?) : Button(context, attrs)

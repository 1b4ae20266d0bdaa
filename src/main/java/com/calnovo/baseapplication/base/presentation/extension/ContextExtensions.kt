package com.calnovo.baseapplication.base.presentation.extension

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * A copy of the drawable tinted with the colour, or null when the drawable can't be loaded.
 */
fun Context.tintIcon(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable? =
    getDrawable(drawableRes)?.mutate()?.apply { setTint(getColor(colorRes)) }

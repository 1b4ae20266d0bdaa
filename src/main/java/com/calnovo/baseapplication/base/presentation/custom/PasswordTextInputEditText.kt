/*
 * Switches the field between masked and plain text by swapping its transformation method whenever
 * mShowPassword is set.
 */
package com.calnovo.baseapplication.base.presentation.custom

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * A password field. mShowPassword shows the password as typed when true and hides it when false.
 */
class PasswordTextInputEditText(context: Context, attrs: AttributeSet?) :
    TextInputEditText(context, attrs) {

    var mShowPassword: Boolean = false
        set(value) {
            field = value
            transformationMethod = if (value) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
        }

    init {
        // A property initializer writes the backing field without running the setter, so this
        // assignment is what installs PasswordTransformationMethod and starts the field masked.
        mShowPassword = false
    }
}

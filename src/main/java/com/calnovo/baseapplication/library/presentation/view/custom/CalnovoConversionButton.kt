/*
 * A Button whose text color depends on its background color. The background color is colorAccent
 * when the button is marked primary and white otherwise, and it is passed to
 * WhiteLabelUtils.isVisibleWithWhiteLabel. A true result gives white text and false gives black.
 * The primary flag comes from the isPrimary XML attribute in the two inflating constructors, or
 * from setButtonAsPrimary and setButtonAsSecondary at runtime. The text color is worked out again
 * after each of those calls and after every setText.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.audiencemedia.app2372.R
import va.WhiteLabelUtils

class CalnovoConversionButton : Button {

    private var attrs: AttributeSet? = null
    private var defStyleAttr = 0

    private var isPrimary: Boolean = false

    constructor(context: Context) : super(context) {
        checkBackgroundLuminosity(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initialize(context, attrs)
        context?.let { checkBackgroundLuminosity(it) }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize(context, attrs)
        context?.let { checkBackgroundLuminosity(it) }
    }

    /**
     * Reads isPrimary from the CalnovoConversionButton styleable; the constructors call it before
     * checkBackgroundLuminosity so the first text color matches the XML flag.
     */
    fun initialize(context: Context?, attrs: AttributeSet?) {
        val typedArray: TypedArray? =
                context?.theme?.obtainStyledAttributes(attrs, com.calnovo.baseapplication.R.styleable.CalnovoConversionButton, 0, 0)

        try {
            // A missing attribute or null theme leaves isPrimary false.
            isPrimary = typedArray?.getBoolean(com.calnovo.baseapplication.R.styleable.CalnovoConversionButton_isPrimary, false) ?: false
        } finally {
            typedArray?.recycle()
        }
    }

    /**
     * Only sets the text color; the background drawable is left to the callers that change the
     * primary flag.
     */
    private fun checkBackgroundLuminosity(context: Context) {
        if (WhiteLabelUtils.isVisibleWithWhiteLabel(ContextCompat.getColor(
                        context,
                        if (isPrimary) {
                            R.color.colorAccent
                        } else {
                            android.R.color.white
                        }))) {
            setTextColor(ContextCompat.getColor(context, android.R.color.white))
        } else {
            setTextColor(ContextCompat.getColor(context, android.R.color.black))
        }
    }

    /**
     * The flag is updated before the color check so the check sees the new state, and then the
     * solid primary drawable is applied.
     */
    fun setButtonAsPrimary(context: Context) {
        isPrimary = true
        checkBackgroundLuminosity(context)
        setBackgroundResource(R.drawable.button_solid_primary_background)
    }

    fun setButtonAsSecondary(context: Context) {
        isPrimary = false
        checkBackgroundLuminosity(context)
        setBackgroundResource(R.drawable.button_solid_secondary_background)
    }

    /**
     * Applies the text color again after every text change, using the view's own context.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        checkBackgroundLuminosity(context)
    }
}

/*
 * Decides text contrast by relative luminance: black (0) gives true, while white (1) and the 0.5
 * midpoint give false.
 */
package va

import android.graphics.Color
import androidx.annotation.ColorInt

object WhiteLabelUtils {
    /**
     * Whether white text reads on a background of this colour: true for dark colours, by their
     * luminance.
     */
    fun isVisibleWithWhiteLabel(@ColorInt color: Int): Boolean = Color.luminance(color) < 0.5f
}

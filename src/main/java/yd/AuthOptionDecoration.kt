/*
 * Turns a dimension resource into pixels once, then sets that many pixels as the bottom offset of
 * every item in a RecyclerView.
 */
package yd

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/** Keeps the space of the dimension under each way to sign in. */
class AuthOptionDecoration(context: Context, @DimenRes space: Int) : RecyclerView.ItemDecoration() {
    private val spacePx = context.resources.getDimensionPixelSize(space)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom is set, so the last item also gets the gap below it.
        outRect.bottom = spacePx
    }
}

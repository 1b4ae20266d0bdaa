// Stand-in for io.supercharge's ShimmerLayout (no shimmer animation): its children one under another.
package io.supercharge.shimmerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShimmerLayout extends LinearLayout {
  public ShimmerLayout(Context context) {
    this(context, null);
  }

  public ShimmerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Unlike the real ShimmerLayout, a FrameLayout, this stacks children vertically.
    setOrientation(VERTICAL);
  }
}

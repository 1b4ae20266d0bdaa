// Stand-in for androidx CardView: its children one under another.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CardView extends LinearLayout {
  public CardView(Context context) {
    this(context, null);
  }

  public CardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Stacks children vertically; androidx CardView is a FrameLayout, so its children overlap.
    setOrientation(VERTICAL);
  }
}

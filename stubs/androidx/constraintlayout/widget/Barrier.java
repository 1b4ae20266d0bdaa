// Stand-in for androidx ConstraintLayout's Barrier: a layout helper that takes no room.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Barrier extends View {
  public Barrier(Context context, AttributeSet attrs) {
    super(context, attrs);
    setVisibility(GONE);
  }
}

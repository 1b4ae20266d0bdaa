// Stand-in for androidx ConstraintLayout's Guideline: a layout helper that takes no room.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Guideline extends View {
  public Guideline(Context context, AttributeSet attrs) {
    super(context, attrs);
    setVisibility(GONE);
  }
}

// Stand-in for androidx FragmentContainerView, a container for fragments: a plain FrameLayout.
package androidx.fragment.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FragmentContainerView extends FrameLayout {
  /**
   * android:name is ignored; androidx adds that fragment when inflated.
   */
  public FragmentContainerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}

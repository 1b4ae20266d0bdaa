// Stand-in for androidx Fragment: the framework's android.app.Fragment, whose lifecycle,
// arguments and child fragment manager are used as they are.
package androidx.fragment.app;

import android.content.Context;

public class Fragment extends android.app.Fragment {
  public final Context requireContext() {
    Context context = getContext();
    if (context == null) {
      throw new IllegalStateException("Fragment " + this + " not attached to a context.");
    }
    return context;
  }
}

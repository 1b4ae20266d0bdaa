// Stand-in for androidx.viewbinding.ViewBinding (not served by the reachable registries).
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}

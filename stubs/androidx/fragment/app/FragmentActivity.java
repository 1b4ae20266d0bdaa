// Stand-in for androidx FragmentActivity: the framework's Activity, whose fragment manager serves
// as the support fragment manager.
package androidx.fragment.app;

import android.app.Activity;
import android.app.FragmentManager;

public class FragmentActivity extends Activity {
  /**
   * Gives the framework FragmentManager, not androidx's own fragment manager class.
   */
  public FragmentManager getSupportFragmentManager() {
    return getFragmentManager();
  }
}

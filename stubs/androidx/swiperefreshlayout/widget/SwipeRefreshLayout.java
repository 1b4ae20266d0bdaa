// Stand-in for androidx SwipeRefreshLayout: holds its child and records the refresh state and
// listener.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SwipeRefreshLayout extends LinearLayout {
  public interface OnRefreshListener {
    void onRefresh();
  }

  private OnRefreshListener listener;
  private boolean refreshing;

  public SwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  /**
   * Never called back here; androidx calls it when the user pulls to refresh.
   */
  public void setOnRefreshListener(OnRefreshListener listener) {
    this.listener = listener;
  }

  public boolean isRefreshing() {
    return refreshing;
  }

  public void setRefreshing(boolean refreshing) {
    this.refreshing = refreshing;
  }

  public void setColorSchemeResources(int... colorResIds) {}
}

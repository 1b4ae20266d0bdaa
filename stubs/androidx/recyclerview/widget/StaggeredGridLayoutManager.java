// Stand-in for androidx StaggeredGridLayoutManager: its items one after another in its
// orientation, whatever the span count.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
  public static final int HORIZONTAL = 0;
  public static final int VERTICAL = 1;

  private final int orientation;

  public StaggeredGridLayoutManager(int spanCount, int orientation) {
    this.orientation = orientation;
  }

  @Override
  int getOrientation() {
    return orientation;
  }
}

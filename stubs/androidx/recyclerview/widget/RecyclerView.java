// Stand-in for androidx RecyclerView: creates, binds and shows a row for every item of its adapter,
// one after another in its layout manager's orientation, and rebuilds them when the adapter
// reports a change. There is no recycling or scrolling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
  private Adapter adapter;
  private LayoutManager layoutManager;
  private final List<ItemDecoration> decorations = new ArrayList<>();

  public RecyclerView(Context context) {
    this(context, null);
  }

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public Adapter getAdapter() {
    return adapter;
  }

  public void setAdapter(Adapter adapter) {
    if (this.adapter != null) {
      this.adapter.recyclerView = null;
    }
    this.adapter = adapter;
    if (adapter != null) {
      // An adapter reports changes only to the last RecyclerView it was set on; androidx notifies
      // every RecyclerView observing it.
      adapter.recyclerView = this;
    }
    showRows();
  }

  public LayoutManager getLayoutManager() {
    return layoutManager;
  }

  public void setLayoutManager(LayoutManager layoutManager) {
    this.layoutManager = layoutManager;
    if (layoutManager != null) {
      layoutManager.recyclerView = this;
      setOrientation(layoutManager.getOrientation());
    }
    showRows();
  }

  public void addItemDecoration(ItemDecoration decoration) {
    decorations.add(decoration);
    showRows();
  }

  @SuppressWarnings("unchecked")
  void showRows() {
    removeAllViews();
    if (adapter == null) {
      return;
    }
    for (int position = 0; position < adapter.getItemCount(); position++) {
      ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
      holder.position = position;
      adapter.onBindViewHolder(holder, position);
      Rect offsets = new Rect();
      for (ItemDecoration decoration : decorations) {
        Rect rect = new Rect();
        decoration.getItemOffsets(rect, holder.itemView, this, new State());
        offsets.left += rect.left;
        offsets.top += rect.top;
        offsets.right += rect.right;
        offsets.bottom += rect.bottom;
      }
      LayoutParams params = new LayoutParams(
          getOrientation() == VERTICAL ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT);
      params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
      addView(holder.itemView, params);
    }
  }

  public abstract static class Adapter<VH extends ViewHolder> {
    RecyclerView recyclerView;

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getItemCount();

    public int getItemViewType(int position) {
      return 0;
    }

    /**
     * Rebuilds every row at once; androidx defers the rebuild to the next layout pass.
     */
    public final void notifyDataSetChanged() {
      if (recyclerView != null) {
        recyclerView.showRows();
      }
    }
  }

  public abstract static class ViewHolder {
    public final View itemView;
    int position = -1;

    public ViewHolder(View itemView) {
      this.itemView = itemView;
    }

    public final int getAdapterPosition() {
      return position;
    }
  }

  public abstract static class LayoutManager {
    RecyclerView recyclerView;

    int getOrientation() {
      return VERTICAL;
    }

    public View findViewByPosition(int position) {
      return recyclerView == null ? null : recyclerView.getChildAt(position);
    }
  }

  /**
   * Only offsets are applied; androidx also calls onDraw and onDrawOver, which this class lacks.
   */
  public abstract static class ItemDecoration {
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {}
  }

  public static class State {}
}

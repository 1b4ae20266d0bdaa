/*
 * Wraps the featured-articles page: a RelativeLayout with a pull-to-refresh container, a list, a
 * stub for an empty view and an included error view. bind finds each child, wraps the error view
 * in its own binding, and constructs the result only when all four are present; a missing one ends
 * in a NullPointerException naming its ID. inflate builds the tree detached, adds it to a parent
 * on request, then calls bind.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2372.R;

public final class FragmentFeaturedArticlesPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Held as an unexpanded ViewStub. Inflating a stub replaces it in the hierarchy, but this field
   * keeps pointing at the stub object itself.
   */
  @NonNull
  public final ViewStub viewstubEmptyView;

  /**
   * A binding rather than a view: bind wraps the found view with ErrorViewBinding.bind.
   */
  @NonNull
  public final ErrorViewBinding viewstubErrorView;

  private FragmentFeaturedArticlesPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ViewStub viewstubEmptyView, @NonNull ErrorViewBinding viewstubErrorView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewstubEmptyView = viewstubEmptyView;
    this.viewstubErrorView = viewstubErrorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturedArticlesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturedArticlesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; here the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_featured_articles_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturedArticlesPageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewstub_empty_view;
      ViewStub viewstubEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (viewstubEmptyView == null) {
        break missingId;
      }

      id = R.id.viewstub_error_view;
      View viewstubErrorView = ViewBindings.findChildViewById(rootView, id);
      if (viewstubErrorView == null) {
        break missingId;
      }
      // The nested bind may throw its own NullPointerException for a view missing inside the error
      // layout; that exception is not caught here.
      ErrorViewBinding binding_viewstubErrorView = ErrorViewBinding.bind(viewstubErrorView);

      return new FragmentFeaturedArticlesPageBinding((RelativeLayout) rootView, recyclerView,
          swipeRefreshLayout, viewstubEmptyView, binding_viewstubErrorView);
    }
    // id holds the last ID assigned, which belongs to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

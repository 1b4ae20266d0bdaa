/*
 * Binds the search screen: a frame for the search content and an included layout used as the empty
 * view. bind finds both under the root and wraps the second in its own binding. It then hands both
 * to the private constructor; a missing view stops bind with a NullPointerException naming it.
 */
package bb;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.audiencemedia.app2372.R;

/**
 * Views of search: the container of the categories and results, and the included error view that
 * shows as the empty view.
 */
public final class SearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout searchFragmentContainer;

  /**
   * Typed ErrorViewBinding although the id is viewstub_empty_view; it wraps whatever layout was
   * found under that id.
   */
  public final ErrorViewBinding viewstubEmptyView;

  private SearchBinding(LinearLayout rootView, FrameLayout searchFragmentContainer,
      ErrorViewBinding viewstubEmptyView) {
    this.rootView = rootView;
    this.searchFragmentContainer = searchFragmentContainer;
    this.viewstubEmptyView = viewstubEmptyView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated against the parent without attaching; attachToParent true needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchBinding bind(View rootView) {
    int id;
    // Each step records its id before searching, so the throw names the first view not found;
    // without viewstub_empty_view the container is found and id is left at
    // R.id.viewstub_empty_view.
    missingId: {
      id = R.id.search_fragment_container;
      FrameLayout searchFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchFragmentContainer == null) {
        break missingId;
      }

      id = R.id.viewstub_empty_view;
      View viewstubEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (viewstubEmptyView == null) {
        break missingId;
      }
      // The included layout is wrapped only after both lookups passed, so no binding is built for
      // a layout that will be rejected.
      ErrorViewBinding binding_viewstubEmptyView = ErrorViewBinding.bind(viewstubEmptyView);

      return new SearchBinding((LinearLayout) rootView, searchFragmentContainer,
          binding_viewstubEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

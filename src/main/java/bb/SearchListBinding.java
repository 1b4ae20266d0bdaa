/*
 * Binds the search results list layout: a RecyclerView and an included error view. inflate defers
 * to bind, which finds the list first and the error view second. bind then wraps the error view's
 * root in ErrorViewBinding and passes both to the private constructor.
 */
package bb;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.audiencemedia.app2372.R;

/**
 * Views of search_list: a list and the included error view of a failed load.
 */
public final class SearchListBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found under recycler_view, the same id the stories list layout uses; this is fine because each
   * lookup searches only below its own root.
   */
  public final RecyclerView recyclerView;

  public final ErrorViewBinding viewstubErrorView;

  private SearchListBinding(LinearLayout rootView, RecyclerView recyclerView,
      ErrorViewBinding viewstubErrorView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewstubErrorView = viewstubErrorView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SearchListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout params only; the root is added to it just when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchListBinding bind(View rootView) {
    int id;
    // On a missing view the break leaves id on that view's id; if recycler_view is absent, the
    // error view is never searched and the message names recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewstub_error_view;
      View viewstubErrorView = ViewBindings.findChildViewById(rootView, id);
      if (viewstubErrorView == null) {
        break missingId;
      }
      ErrorViewBinding binding_viewstubErrorView = ErrorViewBinding.bind(viewstubErrorView);

      return new SearchListBinding((LinearLayout) rootView, recyclerView,
          binding_viewstubErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

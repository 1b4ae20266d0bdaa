/*
 * Binds a RelativeLayout overlay containing a checkbox image. It can be inflated on its own, and
 * IssueRecyclerItemBinding also calls bind on the view it found for issue_checkable_layer_id.
 */
package bb;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.audiencemedia.app2372.R;

public final class IssueCheckableLayerBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout checkableLayer;

  public final ImageView issueCheckbox;

  private IssueCheckableLayerBinding(RelativeLayout rootView, RelativeLayout checkableLayer,
      ImageView issueCheckbox) {
    this.rootView = rootView;
    this.checkableLayer = checkableLayer;
    this.issueCheckbox = issueCheckbox;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static IssueCheckableLayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IssueCheckableLayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.issue_checkable_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IssueCheckableLayerBinding bind(View rootView) {
    int id;
    missingId: {
      // checkableLayer is the root itself, so it is cast before any search; because this cast runs
      // first, a root that is not a RelativeLayout throws ClassCastException before issue_checkbox
      // is checked.
      RelativeLayout checkableLayer = (RelativeLayout) rootView;

      id = R.id.issue_checkbox;
      ImageView issueCheckbox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (issueCheckbox == null) {
        break missingId;
      }

      return new IssueCheckableLayerBinding((RelativeLayout) rootView, checkableLayer,
          issueCheckbox);
    }
    // id can only be issue_checkbox here, since that is the sole lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

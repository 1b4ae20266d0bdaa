/*
 * Binds an item layout with a RelativeLayout root that holds a cover image, two text views and a
 * nested covers subtree wrapped by EntitlementsByTitleCoversBinding. inflate builds the views and
 * delegates to bind. bind finds each child in order, stops at the first missing id and reports it
 * by resource name, and casts the root only when it constructs the instance.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2372.R;

public final class ItemLibraryPublicationIssuesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding object, not a view: bind wraps the entitlements_by_title_covers_id child with
   * EntitlementsByTitleCoversBinding.bind, so the views inside it are read through this field.
   */
  @NonNull
  public final EntitlementsByTitleCoversBinding entitlementsByTitleCoversId;

  @NonNull
  public final ImageView ivCoverFront;

  @NonNull
  public final TextView tvIssueName;

  @NonNull
  public final TextView tvPublicationName;

  /**
   * Private, so instances come only from bind once all four children are found.
   */
  private ItemLibraryPublicationIssuesBinding(@NonNull RelativeLayout rootView,
      @NonNull EntitlementsByTitleCoversBinding entitlementsByTitleCoversId, @NonNull ImageView ivCoverFront,
      @NonNull TextView tvIssueName, @NonNull TextView tvPublicationName) {
    this.rootView = rootView;
    this.entitlementsByTitleCoversId = entitlementsByTitleCoversId;
    this.ivCoverFront = ivCoverFront;
    this.tvIssueName = tvIssueName;
    this.tvPublicationName = tvPublicationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibraryPublicationIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryPublicationIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_library_publication_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nested binding is built before the other three lookups. If its bind throws, the exception
   * propagates out of this method and the remaining ids are never checked.
   */
  @NonNull
  public static ItemLibraryPublicationIssuesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.entitlements_by_title_covers_id;
      View entitlementsByTitleCoversId = ViewBindings.findChildViewById(rootView, id);
      if (entitlementsByTitleCoversId == null) {
        break missingId;
      }
      EntitlementsByTitleCoversBinding binding_entitlementsByTitleCoversId = EntitlementsByTitleCoversBinding.bind(entitlementsByTitleCoversId);

      // Example: with iv_cover_front missing, the covers binding is still built, then id is set to
      // iv_cover_front, the break skips the return, and the thrown message names iv_cover_front.
      id = R.id.iv_cover_front;
      ImageView ivCoverFront = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverFront == null) {
        break missingId;
      }

      id = R.id.tv_issue_name;
      TextView tvIssueName = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueName == null) {
        break missingId;
      }

      id = R.id.tv_publication_name;
      TextView tvPublicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicationName == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a RelativeLayout fails with
      // ClassCastException only after all four children have been found.
      return new ItemLibraryPublicationIssuesBinding((RelativeLayout) rootView,
          binding_entitlementsByTitleCoversId, ivCoverFront, tvIssueName, tvPublicationName);
    }
    // id still holds the value of the lookup that broke out, which is what lets the message name
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

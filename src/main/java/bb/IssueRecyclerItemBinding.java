/*
 * Binds one issue card: a MaterialCardView root containing a cover image, issue and publication
 * names, and an included checkable overlay. bind treats the root as issueCard, finds the overlay
 * view and delegates it to IssueCheckableLayerBinding.bind. That nested bind casts the overlay to
 * RelativeLayout and requires an issue_checkbox inside it. The remaining image and text views are
 * then looked up in order, and getRoot returns the same card object as issueCard.
 */
package bb;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.audiencemedia.app2372.R;
import com.google.android.material.card.MaterialCardView;

public final class IssueRecyclerItemBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final MaterialCardView issueCard;

  public final IssueCheckableLayerBinding issueCheckableLayerId;

  public final ImageView ivCover;

  public final TextView tvIssueName;

  public final TextView tvPublicationName;

  private IssueRecyclerItemBinding(MaterialCardView rootView, MaterialCardView issueCard,
      IssueCheckableLayerBinding issueCheckableLayerId, ImageView ivCover, TextView tvIssueName,
      TextView tvPublicationName) {
    this.rootView = rootView;
    this.issueCard = issueCard;
    this.issueCheckableLayerId = issueCheckableLayerId;
    this.ivCover = ivCover;
    this.tvIssueName = tvIssueName;
    this.tvPublicationName = tvPublicationName;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static IssueRecyclerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IssueRecyclerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout params from parent without
    // adding it; true adds it through addView.
    View root = inflater.inflate(R.layout.issue_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IssueRecyclerItemBinding bind(View rootView) {
    int id;
    missingId: {
      MaterialCardView issueCard = (MaterialCardView) rootView;

      id = R.id.issue_checkable_layer_id;
      View issueCheckableLayerId = ViewBindings.findChildViewById(rootView, id);
      if (issueCheckableLayerId == null) {
        break missingId;
      }
      // If the overlay lacks issue_checkbox, the exception comes from the nested bind and names
      // issue_checkbox, not issue_checkable_layer_id, and the card's later lookups never run.
      IssueCheckableLayerBinding binding_issueCheckableLayerId = IssueCheckableLayerBinding.bind(issueCheckableLayerId);

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_issue_name;
      TextView tvIssueName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIssueName == null) {
        break missingId;
      }

      id = R.id.tv_publication_name;
      TextView tvPublicationName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPublicationName == null) {
        break missingId;
      }

      return new IssueRecyclerItemBinding((MaterialCardView) rootView, issueCard,
          binding_issueCheckableLayerId, ivCover, tvIssueName, tvPublicationName);
    }
    // Reached only from a break in this method, so id is the first of issue_checkable_layer_id,
    // iv_cover, tv_issue_name or tv_publication_name that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

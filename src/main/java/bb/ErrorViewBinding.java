/*
 * Binds the error layout, a ConstraintLayout holding a title, message, image and call-to-action
 * button alongside five guidelines. inflate builds R.layout.error_view and passes the root to
 * bind, which looks up nine children by id in a fixed order and treats the root itself as
 * errorView. A single absent id stops binding and raises a NullPointerException carrying that id's
 * resource name, and no partial binding is returned.
 */
package bb;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.audiencemedia.app2372.R;

public final class ErrorViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline buttonLeftGuide;

  public final Guideline buttonRightGuide;

  public final Button emptyStateViewCtaB;

  public final ImageView emptyStateViewImageIv;

  public final TextView emptyStateViewMessageTv;

  public final TextView emptyStateViewTitleTv;

  public final ConstraintLayout errorView;

  public final Guideline guideBottom;

  public final Guideline leftGuide;

  public final Guideline rightGuide;

  private ErrorViewBinding(ConstraintLayout rootView, Guideline buttonLeftGuide,
      Guideline buttonRightGuide, Button emptyStateViewCtaB, ImageView emptyStateViewImageIv,
      TextView emptyStateViewMessageTv, TextView emptyStateViewTitleTv,
      ConstraintLayout errorView, Guideline guideBottom, Guideline leftGuide,
      Guideline rightGuide) {
    this.rootView = rootView;
    this.buttonLeftGuide = buttonLeftGuide;
    this.buttonRightGuide = buttonRightGuide;
    this.emptyStateViewCtaB = emptyStateViewCtaB;
    this.emptyStateViewImageIv = emptyStateViewImageIv;
    this.emptyStateViewMessageTv = emptyStateViewMessageTv;
    this.emptyStateViewTitleTv = emptyStateViewTitleTv;
    this.errorView = errorView;
    this.guideBottom = guideBottom;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ErrorViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ErrorViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that attaching is decided only by attachToParent; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ErrorViewBinding bind(View rootView) {
    int id;
    // The block exits early through break missingId, so reaching its return means all nine lookups
    // succeeded. Because id is set before each search, the exception below names the first missing
    // id in this order, starting with button_left_guide.
    missingId: {
      id = R.id.button_left_guide;
      // Guidelines are cast from the looked-up View, so a view with this id that is not a
      // Guideline throws ClassCastException rather than the missing-view exception.
      Guideline buttonLeftGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (buttonLeftGuide == null) {
        break missingId;
      }

      id = R.id.button_right_guide;
      Guideline buttonRightGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (buttonRightGuide == null) {
        break missingId;
      }

      id = R.id.empty_state_view_cta_b;
      Button emptyStateViewCtaB = (Button) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewCtaB == null) {
        break missingId;
      }

      id = R.id.empty_state_view_image_iv;
      ImageView emptyStateViewImageIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewImageIv == null) {
        break missingId;
      }

      id = R.id.empty_state_view_message_tv;
      TextView emptyStateViewMessageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewMessageTv == null) {
        break missingId;
      }

      id = R.id.empty_state_view_title_tv;
      TextView emptyStateViewTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewTitleTv == null) {
        break missingId;
      }

      // errorView is the root, not a child, so it is cast rather than searched for and is the same
      // object as getRoot().
      ConstraintLayout errorView = (ConstraintLayout) rootView;

      id = R.id.guide_bottom;
      Guideline guideBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      return new ErrorViewBinding((ConstraintLayout) rootView, buttonLeftGuide, buttonRightGuide,
          emptyStateViewCtaB, emptyStateViewImageIv, emptyStateViewMessageTv, emptyStateViewTitleTv,
          errorView, guideBottom, leftGuide, rightGuide);
    }
    // Example: with guide_bottom missing, the six views found before it are discarded and the
    // message is the fixed prefix followed by guide_bottom's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

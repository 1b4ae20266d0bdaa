/*
 * Wraps the restore-purchases screen layout: inflate builds the view tree from
 * R.layout.activity_restore_purchases and hands it to bind. bind looks up each required child by
 * id and stores the results in public final fields. The toolbar child is wrapped in a nested
 * AppBarBinding, and container is the root view itself rather than a separate child. getRoot
 * returns the same root that bind received, so a caller can show that view and then read the
 * fields.
 */
package bb;

import hd.AppBarBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.audiencemedia.app2372.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

public final class ActivityRestorePurchasesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarBinding appBarLayoutToolbar;

  public final CalnovoConversionButton btnRestorePurchases;

  public final ConstraintLayout container;

  public final Guideline leftGuide;

  public final Guideline rightGuide;

  public final TextView tvMessage;

  private ActivityRestorePurchasesBinding(ConstraintLayout rootView,
      AppBarBinding appBarLayoutToolbar, CalnovoConversionButton btnRestorePurchases,
      ConstraintLayout container, Guideline leftGuide, Guideline rightGuide, TextView tvMessage) {
    this.rootView = rootView;
    this.appBarLayoutToolbar = appBarLayoutToolbar;
    this.btnRestorePurchases = btnRestorePurchases;
    this.container = container;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
    this.tvMessage = tvMessage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  public static ActivityRestorePurchasesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRestorePurchasesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always left to the next step. So parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_restore_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRestorePurchasesBinding bind(View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id holding the first
    // id, in the order below, that was not found; the exception after the block names that one.
    missingId: {
      id = R.id.app_bar_layout_toolbar;
      View appBarLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutToolbar == null) {
        break missingId;
      }
      AppBarBinding binding_appBarLayoutToolbar = AppBarBinding.bind(appBarLayoutToolbar);

      id = R.id.btn_restore_purchases;
      CalnovoConversionButton btnRestorePurchases = (CalnovoConversionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRestorePurchases == null) {
        break missingId;
      }

      // container aliases the root, so it needs no lookup and is the same object getRoot returns;
      // the cast fails if the layout's root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      // The message view id comes from the SDK's resources.
      id = com.calnovo.sdk.R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ActivityRestorePurchasesBinding((ConstraintLayout) rootView,
          binding_appBarLayoutToolbar, btnRestorePurchases, container, leftGuide, rightGuide,
          tvMessage);
    }
    // Example: if right_guide is absent, the guides and button already found are dropped and the
    // message ends with the resource name of right_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

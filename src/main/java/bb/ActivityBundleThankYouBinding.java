/*
 * Wraps the thank-you screen's layout, whose root RelativeLayout holds a nested toolbar layout,
 * two message texts and an explore button. bind resolves each child, turns the toolbar view into
 * its own binding, and returns the set only when all are found; otherwise it throws an exception
 * naming the missing ID. Both inflate overloads inflate detached, optionally add the tree to the
 * parent, then call bind.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2372.R;
import hd.ToolbarThankYouBinding;

public final class ActivityBundleThankYouBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout activityThankYou;

  /**
   * A binding for the nested toolbar layout rather than a plain view; the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final ToolbarThankYouBinding toolbarThankYou;

  @NonNull
  public final TextView tvReadyMessage;

  @NonNull
  public final TextView tvWelcomeMessage;

  @NonNull
  public final Button tyExploreButton;

  private ActivityBundleThankYouBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityThankYou,
      @NonNull ToolbarThankYouBinding toolbarThankYou, @NonNull TextView tvReadyMessage,
      @NonNull TextView tvWelcomeMessage, @NonNull Button tyExploreButton) {
    this.rootView = rootView;
    this.activityThankYou = activityThankYou;
    this.toolbarThankYou = toolbarThankYou;
    this.tvReadyMessage = tvReadyMessage;
    this.tvWelcomeMessage = tvWelcomeMessage;
    this.tyExploreButton = tyExploreButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBundleThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBundleThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; with attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_bundle_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBundleThankYouBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is needed because the root is this view; a root of another type throws
      // ClassCastException here, before any child is searched.
      RelativeLayout activityThankYou = (RelativeLayout) rootView;

      id = R.id.toolbar_thank_you;
      View toolbarThankYou = ViewBindings.findChildViewById(rootView, id);
      if (toolbarThankYou == null) {
        break missingId;
      }
      // The nested bind runs its own checks and may throw its own exception for a view missing
      // inside the toolbar; this block does not catch it.
      ToolbarThankYouBinding binding_toolbarThankYou = ToolbarThankYouBinding.bind(toolbarThankYou);

      id = R.id.tv_ready_message;
      TextView tvReadyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyMessage == null) {
        break missingId;
      }

      id = R.id.tv_welcome_message;
      TextView tvWelcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeMessage == null) {
        break missingId;
      }

      id = R.id.ty_explore_button;
      Button tyExploreButton = ViewBindings.findChildViewById(rootView, id);
      if (tyExploreButton == null) {
        break missingId;
      }

      return new ActivityBundleThankYouBinding((RelativeLayout) rootView, activityThankYou,
          binding_toolbarThankYou, tvReadyMessage, tvWelcomeMessage, tyExploreButton);
    }
    // id names the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

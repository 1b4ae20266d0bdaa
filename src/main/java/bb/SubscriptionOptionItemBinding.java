/*
 * Wraps one subscription option row: a ConstraintLayout with period, description and price texts,
 * plus a barrier and a guide view used for layout. bind resolves the children in order, records
 * the root itself as the container, and throws naming the first missing ID; otherwise it returns
 * the binding. inflate creates the row detached, optionally adds it to a parent, and calls bind.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2372.R;

public final class SubscriptionOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A barrier is a layout helper with no visible content. It is bound because it has an ID, and a
   * layout without it fails bind like any other view.
   */
  @NonNull
  public final Barrier bottomBarrier;

  /**
   * Held as a plain View, so any view type with this ID satisfies the lookup.
   */
  @NonNull
  public final View bottomGuide;

  @NonNull
  public final TextView ftPeriod;

  /**
   * Same object as rootView and the value returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout subscOptionContainer;

  @NonNull
  public final TextView tvSubscriptionDesc;

  @NonNull
  public final TextView tvSubscriptionPrice;

  private SubscriptionOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull View bottomGuide, @NonNull TextView ftPeriod,
      @NonNull ConstraintLayout subscOptionContainer, @NonNull TextView tvSubscriptionDesc,
      @NonNull TextView tvSubscriptionPrice) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.bottomGuide = bottomGuide;
    this.ftPeriod = ftPeriod;
    this.subscOptionContainer = subscOptionContainer;
    this.tvSubscriptionDesc = tvSubscriptionDesc;
    this.tvSubscriptionPrice = tvSubscriptionPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without container layout params. Passing a parent to the
    // three-argument form applies the parent's layout params while still not attaching the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscription_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionOptionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_guide;
      View bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.ft_period;
      TextView ftPeriod = ViewBindings.findChildViewById(rootView, id);
      if (ftPeriod == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before the
      // description and price lookups run.
      ConstraintLayout subscOptionContainer = (ConstraintLayout) rootView;

      id = R.id.tv_subscription_desc;
      TextView tvSubscriptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionDesc == null) {
        break missingId;
      }

      id = R.id.tv_subscription_price;
      TextView tvSubscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionPrice == null) {
        break missingId;
      }

      return new SubscriptionOptionItemBinding((ConstraintLayout) rootView, bottomBarrier,
          bottomGuide, ftPeriod, subscOptionContainer, tvSubscriptionDesc, tvSubscriptionPrice);
    }
    // id is whichever of the five child IDs was being looked up when null came back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the purchase confirmation screen's view tree and gives typed references to its app bar,
 * two optional cards and two nested summary bindings. Callers either inflate the layout through an
 * inflate overload or pass an existing root to bind, and both paths end in bind. bind looks up
 * each child by id and wraps the three included sub-layouts in their own bindings. It throws if a
 * required child is missing. The result cannot change after construction, because every field is
 * final and set once in the private constructor.
 */
package bb;

import hd.AppBarBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calnovo.sdk.R;

/**
 * A view binding class for layout/activity_purchase_confirmation.xml
 */
public final class ActivityPurchaseConfirmationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, since bind casts the root itself instead of searching for a child
   * with an id.
   */
  @NonNull
  public final CoordinatorLayout activityPaymentSummaryRoot;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * Null when the inflated layout variant has no view with this id, so callers must check it
   * before use, as they must llConfirmFooter.
   */
  @Nullable
  public final CardView detailsCardView;

  @Nullable
  public final CardView llConfirmFooter;

  @NonNull
  public final PurchaseCartSummaryViewBinding purchaseCartSummaryViewId;

  @NonNull
  public final PurchasePaymentSummaryViewBinding purchasePaymentSummaryViewId;

  /**
   * Private, so instances come only from bind, which passes nulls only for the two optional cards.
   */
  private ActivityPurchaseConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityPaymentSummaryRoot, @NonNull AppBarBinding appBar,
      @Nullable CardView detailsCardView, @Nullable CardView llConfirmFooter,
      @NonNull PurchaseCartSummaryViewBinding purchaseCartSummaryViewId,
      @NonNull PurchasePaymentSummaryViewBinding purchasePaymentSummaryViewId) {
    this.rootView = rootView;
    this.activityPaymentSummaryRoot = activityPaymentSummaryRoot;
    this.appBar = appBar;
    this.detailsCardView = detailsCardView;
    this.llConfirmFooter = llConfirmFooter;
    this.purchaseCartSummaryViewId = purchaseCartSummaryViewId;
    this.purchasePaymentSummaryViewId = purchasePaymentSummaryViewId;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityPurchaseConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build matching layout params
    // without attaching; the explicit addView below does the attaching and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(com.audiencemedia.app2372.R.layout.activity_purchase_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup stores its id first, so a break out of this block leaves id naming the
    // missing view for the message below. The app bar is checked first, then the cart summary,
    // then the payment summary, and only the earliest missing one is reported.
    missingId: {
      // Throws ClassCastException before any lookup if rootView is not a CoordinatorLayout.
      CoordinatorLayout activityPaymentSummaryRoot = (CoordinatorLayout) rootView;

      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind, which may throw for views missing inside the
      // app bar before the later children here are checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      // Optional views, may be absent in some layout variants
      CardView detailsCardView = (CardView) ViewBindings.findChildViewById(rootView,
          com.audiencemedia.app2372.R.id.details_card_view);
      CardView llConfirmFooter = (CardView) ViewBindings.findChildViewById(rootView,
          com.audiencemedia.app2372.R.id.ll_confirm_footer);

      id = com.audiencemedia.app2372.R.id.purchase_cart_summary_view_id;
      View purchaseCartSummaryViewId = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCartSummaryViewId == null) {
        break missingId;
      }
      PurchaseCartSummaryViewBinding binding_purchaseCartSummaryViewId = PurchaseCartSummaryViewBinding.bind(purchaseCartSummaryViewId);

      id = com.audiencemedia.app2372.R.id.purchase_payment_summary_view_id;
      View purchasePaymentSummaryViewId = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentSummaryViewId == null) {
        break missingId;
      }
      PurchasePaymentSummaryViewBinding binding_purchasePaymentSummaryViewId = PurchasePaymentSummaryViewBinding.bind(purchasePaymentSummaryViewId);

      // Reached only when all three required children were found; the two cards may still be null.
      return new ActivityPurchaseConfirmationBinding((CoordinatorLayout) rootView,
          activityPaymentSummaryRoot, binding_appBar, detailsCardView, llConfirmFooter,
          binding_purchaseCartSummaryViewId, binding_purchasePaymentSummaryViewId);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception names
    // the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps only the root of the payment summary layout used in purchases; no child is looked up and
 * getRoot returns that root.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2372.R;

/**
 * Views of purchase_payment_summary_view; only the root is bound.
 */
public final class PurchasePaymentSummaryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PurchasePaymentSummaryViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasePaymentSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching and added only when attachToParent is
    // true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.purchase_payment_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasePaymentSummaryViewBinding bind(@NonNull View rootView) {
    // Nothing is searched, so there is no missing-view path; a root that is not a LinearLayout
    // fails with ClassCastException here.
    return new PurchasePaymentSummaryViewBinding((LinearLayout) rootView);
  }
}

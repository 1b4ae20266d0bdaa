/*
 * Wraps only the root of the payment call-to-action layout: no child view is looked up, and
 * getRoot hands back that root.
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
 * Views of payment_method_call_to_action; only the root is bound.
 */
public final class PaymentMethodCallToActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PaymentMethodCallToActionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate form here; the root is inflated against parent without attaching and added
   * only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static PaymentMethodCallToActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_method_call_to_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodCallToActionBinding bind(@NonNull View rootView) {
    // Cannot fail for a missing view since none is searched; only the cast can fail, for a root
    // that is not a LinearLayout.
    return new PaymentMethodCallToActionBinding((LinearLayout) rootView);
  }
}

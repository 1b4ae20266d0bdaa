/*
 * Binds the payment summary screen's layout. inflate builds the view tree from the layout
 * resource, or bind accepts an existing tree, and bind then looks up the app bar, error view,
 * payment-method call-to-action, summary view and progress bar below the root. The three included
 * sections are each wrapped in their own binding object, so callers reach their inner views
 * through those fields. If any lookup finds nothing, binding stops and throws with that view's
 * resource name. The root must be a CoordinatorLayout.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

import hd.AppBarBinding;

/**
 * Holds references to views that were already found, so callers avoid repeated lookups. Every
 * field is set once in the private constructor, and in this code only bind calls that constructor.
 */
public final class ActivityPaymentSummaryBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout activityPaymentSummaryRoot;

    @NonNull
    public final AppBarBinding appBar;

    @NonNull
    public final ErrorViewBinding errorViewId;

    @NonNull
    public final PaymentMethodCallToActionBinding paymentMethodCallToActionId;

    @NonNull
    public final PaymentSummaryViewBinding paymentSummaryViewId;

    @NonNull
    public final ProgressBar progressBar;

    private ActivityPaymentSummaryBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout activityPaymentSummaryRoot, @NonNull AppBarBinding appBar,
            @NonNull ErrorViewBinding errorViewId,
            @NonNull PaymentMethodCallToActionBinding paymentMethodCallToActionId,
            @NonNull PaymentSummaryViewBinding paymentSummaryViewId,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.activityPaymentSummaryRoot = activityPaymentSummaryRoot;
        this.appBar = appBar;
        this.errorViewId = errorViewId;
        this.paymentMethodCallToActionId = paymentMethodCallToActionId;
        this.paymentSummaryViewId = paymentSummaryViewId;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false and adds the root by hand, so the returned binding wraps
     * the layout's own root rather than the parent. A non-null parent still supplies layout
     * parameters. If attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.audiencemedia.app2372.R.layout.activity_payment_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentSummaryBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the last lookup. When a lookup fails and control leaves the
        // labeled block, the message below names the first missing view in this order. For
        // example, if app_bar is present but error_view_id is absent, the message names
        // error_view_id.
        missingId: {
            // The root is cast before any lookup, so a root that is not a CoordinatorLayout fails
            // with ClassCastException even when every child is present. The same object serves as
            // both rootView and activityPaymentSummaryRoot, because child lookups search only
            // below the root.
            CoordinatorLayout activityPaymentSummaryRoot2 = (CoordinatorLayout) rootView;
            id = R.id.app_bar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            AppBarBinding appBinding = AppBarBinding.bind(appBar);
            id = com.audiencemedia.app2372.R.id.error_view_id;
            View errorViewId = ViewBindings.findChildViewById(rootView, id);
            if (errorViewId == null) {
                break missingId;
            }
            ErrorViewBinding errorViewId2 = ErrorViewBinding.bind(errorViewId);
            id = com.audiencemedia.app2372.R.id.payment_method_call_to_action_id;
            View paymentMethodCallToActionId = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodCallToActionId == null) {
                break missingId;
            }
            PaymentMethodCallToActionBinding paymentMethodCallToActionId2 = PaymentMethodCallToActionBinding.bind(paymentMethodCallToActionId);
            id = com.audiencemedia.app2372.R.id.payment_summary_view_id;
            View paymentSummaryViewId = ViewBindings.findChildViewById(rootView, id);
            if (paymentSummaryViewId == null) {
                break missingId;
            }
            PaymentSummaryViewBinding paymentSummaryViewId2 = PaymentSummaryViewBinding.bind(paymentSummaryViewId);
            // This id comes from a different R class than the layout. Only its integer value
            // matters, and it must equal the id set on the progress bar in this layout.
            id = com.facebook.R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ActivityPaymentSummaryBinding((CoordinatorLayout) rootView,
                    activityPaymentSummaryRoot2, appBinding, errorViewId2,
                    paymentMethodCallToActionId2, paymentSummaryViewId2, progressBar);
        }
        // getResourceName turns the numeric id into a readable package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

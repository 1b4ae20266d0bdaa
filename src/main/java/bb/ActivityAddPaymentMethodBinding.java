/*
 * Binds the add-payment-method screen layout to typed fields. inflate builds the view tree from
 * the layout resource, optionally attaches it to a parent, and hands the root to bind. bind looks
 * up each required child by id in a fixed order. It wraps the app_bar, billing_info_form_view_id,
 * card_form_view_id and paypal_form_view_id subtrees in their own binding classes and passes
 * everything to the private constructor. The first id that cannot be found ends the lookups and is
 * reported by resource name in a NullPointerException, so bind never returns an instance with a
 * missing child.
 */
package bb;

import hd.AppBarBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

public final class ActivityAddPaymentMethodBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts the same view for activityPaymentInfoRoot,
   * so this field and that one refer to one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout activityPaymentInfoRoot;

  /**
   * A binding object rather than a view: bind passes the app_bar child to AppBarBinding.bind and
   * keeps the result, so the app bar's inner views are reached through it.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout billingInfoFormContainer;

  /**
   * Also a nested binding, built by BillingInfoFormBinding.bind from the billing_info_form_view_id
   * child; that class casts the child to CardView, so the child must be one.
   */
  @NonNull
  public final BillingInfoFormBinding billingInfoFormViewId;

  @NonNull
  public final RelativeLayout billingInfoRl;

  @NonNull
  public final LinearLayout cardFormContainer;

  /**
   * Nested binding built by CardFormViewBinding.bind from the card_form_view_id child, in the same
   * way as appBar.
   */
  @NonNull
  public final CardFormViewBinding cardFormViewId;

  @NonNull
  public final LinearLayout cardHeaderContainer;

  @NonNull
  public final RelativeLayout creditCardRl;

  @NonNull
  public final CardView mainContent;

  @NonNull
  public final LinearLayout paymentInfoFooter;

  @NonNull
  public final LinearLayout paypalFormContainer;

  /**
   * Nested binding built by PaypalFormViewBinding.bind from the paypal_form_view_id child.
   */
  @NonNull
  public final PaypalFormViewBinding paypalFormViewId;

  @NonNull
  public final RelativeLayout paypalHeaderContainer;

  @NonNull
  public final RelativeLayout paypalRl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioCards;

  @NonNull
  public final RadioButton radioPaypal;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBillingTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already rejected every missing child; the
   * constructor itself stores the references without any checks.
   */
  private ActivityAddPaymentMethodBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityPaymentInfoRoot, @NonNull AppBarBinding appBar,
      @NonNull LinearLayout billingInfoFormContainer,
      @NonNull BillingInfoFormBinding billingInfoFormViewId, @NonNull RelativeLayout billingInfoRl,
      @NonNull LinearLayout cardFormContainer, @NonNull CardFormViewBinding cardFormViewId,
      @NonNull LinearLayout cardHeaderContainer, @NonNull RelativeLayout creditCardRl,
      @NonNull CardView mainContent, @NonNull LinearLayout paymentInfoFooter,
      @NonNull LinearLayout paypalFormContainer, @NonNull PaypalFormViewBinding paypalFormViewId,
      @NonNull RelativeLayout paypalHeaderContainer, @NonNull RelativeLayout paypalRl,
      @NonNull ProgressBar progressBar, @NonNull RadioButton radioCards,
      @NonNull RadioButton radioPaypal, @NonNull ScrollView scrollView,
      @NonNull TextView tvBillingTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityPaymentInfoRoot = activityPaymentInfoRoot;
    this.appBar = appBar;
    this.billingInfoFormContainer = billingInfoFormContainer;
    this.billingInfoFormViewId = billingInfoFormViewId;
    this.billingInfoRl = billingInfoRl;
    this.cardFormContainer = cardFormContainer;
    this.cardFormViewId = cardFormViewId;
    this.cardHeaderContainer = cardHeaderContainer;
    this.creditCardRl = creditCardRl;
    this.mainContent = mainContent;
    this.paymentInfoFooter = paymentInfoFooter;
    this.paypalFormContainer = paypalFormContainer;
    this.paypalFormViewId = paypalFormViewId;
    this.paypalHeaderContainer = paypalHeaderContainer;
    this.paypalRl = paypalRl;
    this.progressBar = progressBar;
    this.radioCards = radioCards;
    this.radioPaypal = radioPaypal;
    this.scrollView = scrollView;
    this.tvBillingTitle = tvBillingTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   * Inflation always passes attachToRoot false and attaches afterwards. That way the root still
   * gets layout params generated from parent, and bind always receives the inflated root rather
   * than the parent that LayoutInflater returns when it attaches by itself.
   */
  @NonNull
  public static ActivityAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The imported R is com.calnovo.sdk.R, so app resources here and below are written fully
    // qualified.
    View root = inflater.inflate(com.audiencemedia.app2372.R.layout.activity_add_payment_method,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails in two ways. A root that is not a CoordinatorLayout throws ClassCastException at the
   * first cast, before any lookup. A missing child throws NullPointerException naming that child.
   * Example: if the layout lacks card_form_container, the lookups from app_bar through
   * billing_info_rl succeed, id then holds card_form_container, the break skips the constructor,
   * and the message ends with that id's resource name.
   */
  @NonNull
  public static ActivityAddPaymentMethodBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Every successful path ends at the return inside this block. Code after the block therefore
    // runs only after a break, with id holding the value whose lookup failed.
    missingId: {
      CoordinatorLayout activityPaymentInfoRoot = (CoordinatorLayout) rootView;

      // This id comes from the imported com.calnovo.sdk.R, unlike the app-qualified ids after it.
      // Whichever class supplies the constant, it must equal the id used in the layout, or the
      // lookup returns null.
      id = R.id.app_bar;
      // findChildViewById searches the views beneath rootView, not rootView itself, so the root's
      // own id never matches a lookup here.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, so an exception it throws propagates
      // before any later id is checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = com.audiencemedia.app2372.R.id.billing_info_form_container;
      LinearLayout billingInfoFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (billingInfoFormContainer == null) {
        break missingId;
      }

      id = com.audiencemedia.app2372.R.id.billing_info_form_view_id;
      View billingInfoFormViewId = ViewBindings.findChildViewById(rootView, id);
      if (billingInfoFormViewId == null) {
        break missingId;
      }
      BillingInfoFormBinding binding_billingInfoFormViewId = BillingInfoFormBinding.bind(billingInfoFormViewId);

      id = com.audiencemedia.app2372.R.id.billing_info_rl;
      RelativeLayout billingInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (billingInfoRl == null) {
        break missingId;
      }

      id = com.audiencemedia.app2372.R.id.card_form_container;
      LinearLayout cardFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardFormContainer == null) {
        break missingId;
      }

      id = com.audiencemedia.app2372.R.id.card_form_view_id;
      View cardFormViewId = ViewBindings.findChildViewById(rootView, id);
      if (cardFormViewId == null) {
        break missingId;
      }
      CardFormViewBinding binding_cardFormViewId = CardFormViewBinding.bind(cardFormViewId);

      id = com.audiencemedia.app2372.R.id.card_header_container;
      LinearLayout cardHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderContainer == null) {
        break missingId;
      }

      id = com.audiencemedia.app2372.R.id.credit_card_rl;
      RelativeLayout creditCardRl = ViewBindings.findChildViewById(rootView, id);
      if (creditCardRl == null) {
        break missingId;
      }

      id = com.audiencemedia.app2372.R.id.main_content;
      CardView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = com.audiencemedia.app2372.R.id.payment_info_footer;
      LinearLayout paymentInfoFooter = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoFooter == null) {
        break missingId;
      }

      id = com.audiencemedia.app2372.R.id.paypal_form_container;
      LinearLayout paypalFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (paypalFormContainer == null) {
        break missingId;
      }

      id = com.audiencemedia.app2372.R.id.paypal_form_view_id;
      View paypalFormViewId = ViewBindings.findChildViewById(rootView, id);
      if (paypalFormViewId == null) {
        break missingId;
      }
      PaypalFormViewBinding binding_paypalFormViewId = PaypalFormViewBinding.bind(paypalFormViewId);

      id = com.audiencemedia.app2372.R.id.paypal_header_container;
      RelativeLayout paypalHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (paypalHeaderContainer == null) {
        break missingId;
      }

      id = com.audiencemedia.app2372.R.id.paypal_rl;
      RelativeLayout paypalRl = ViewBindings.findChildViewById(rootView, id);
      if (paypalRl == null) {
        break missingId;
      }

      // This id is read from another library's R class rather than the app's. The progress bar in
      // the layout must carry that same id value, or this lookup returns null and bind throws.
      id = com.facebook.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.audiencemedia.app2372.R.id.radio_cards;
      RadioButton radioCards = ViewBindings.findChildViewById(rootView, id);
      if (radioCards == null) {
        break missingId;
      }

      id = com.audiencemedia.app2372.R.id.radio_paypal;
      RadioButton radioPaypal = ViewBindings.findChildViewById(rootView, id);
      if (radioPaypal == null) {
        break missingId;
      }

      id = com.audiencemedia.app2372.R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.audiencemedia.app2372.R.id.tv_billing_title;
      TextView tvBillingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingTitle == null) {
        break missingId;
      }

      id = com.audiencemedia.app2372.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here; the result is the same object as
      // activityPaymentInfoRoot.
      return new ActivityAddPaymentMethodBinding((CoordinatorLayout) rootView,
          activityPaymentInfoRoot, binding_appBar, billingInfoFormContainer,
          binding_billingInfoFormViewId, billingInfoRl, cardFormContainer, binding_cardFormViewId,
          cardHeaderContainer, creditCardRl, mainContent, paymentInfoFooter, paypalFormContainer,
          binding_paypalFormViewId, paypalHeaderContainer, paypalRl, progressBar, radioCards,
          radioPaypal, scrollView, tvBillingTitle, tvTitle);
    }
    // getResourceName turns the int id into its package:type/name form, and throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

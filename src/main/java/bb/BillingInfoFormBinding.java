/*
 * Binds the billing form layout, whose root is a CardView, to typed fields for three text inputs,
 * their enclosing input layouts and two spinners. It can be inflated on its own or built with bind
 * from a view already in a larger tree, as ActivityAddPaymentMethodBinding.bind does with its
 * billing_info_form_view_id child. bind looks up the eight ids in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2372.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BillingInfoFormBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Each *Field edit text has a matching *Tip input layout found by its own id. bind checks only
   * that both exist, not how they are nested.
   */
  @NonNull
  public final TextInputEditText addressField;

  @NonNull
  public final TextInputLayout addressTip;

  @NonNull
  public final TextInputEditText cityField;

  @NonNull
  public final TextInputLayout cityTip;

  /**
   * Country and province spinners; bind only finds them and sets no adapter or selection.
   */
  @NonNull
  public final AppCompatSpinner spCountry;

  @NonNull
  public final AppCompatSpinner spProvince;

  @NonNull
  public final TextInputEditText zipPostCodeField;

  @NonNull
  public final TextInputLayout zipPostCodeTip;

  /**
   * Private, so instances come only from bind after all eight lookups have succeeded.
   */
  private BillingInfoFormBinding(@NonNull CardView rootView,
      @NonNull TextInputEditText addressField, @NonNull TextInputLayout addressTip,
      @NonNull TextInputEditText cityField, @NonNull TextInputLayout cityTip,
      @NonNull AppCompatSpinner spCountry, @NonNull AppCompatSpinner spProvince,
      @NonNull TextInputEditText zipPostCodeField, @NonNull TextInputLayout zipPostCodeTip) {
    this.rootView = rootView;
    this.addressField = addressField;
    this.addressTip = addressTip;
    this.cityField = cityField;
    this.cityTip = cityTip;
    this.spCountry = spCountry;
    this.spProvince = spProvince;
    this.zipPostCodeField = zipPostCodeField;
    this.zipPostCodeTip = zipPostCodeTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingInfoFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is needed only when attachToParent is true. Inflation uses it for layout params and
   * leaves the attaching to addView, so bind gets the form's own root.
   */
  @NonNull
  public static BillingInfoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.billing_info_form_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from the payment-method screen binding, rootView is that screen's
   * billing_info_form_view_id child, and every lookup searches only beneath it. The CardView cast
   * happens only at the return, so a root of the wrong type passes all lookups and then fails with
   * ClassCastException.
   */
  @NonNull
  public static BillingInfoFormBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Example: in a layout that has every id except sp_province, the first five lookups succeed,
      // the sixth breaks with id equal to sp_province, and the thrown message names that id.
      id = R.id.address_field;
      TextInputEditText addressField = ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.address_tip;
      TextInputLayout addressTip = ViewBindings.findChildViewById(rootView, id);
      if (addressTip == null) {
        break missingId;
      }

      id = R.id.city_field;
      TextInputEditText cityField = ViewBindings.findChildViewById(rootView, id);
      if (cityField == null) {
        break missingId;
      }

      id = R.id.city_tip;
      TextInputLayout cityTip = ViewBindings.findChildViewById(rootView, id);
      if (cityTip == null) {
        break missingId;
      }

      id = R.id.sp_country;
      AppCompatSpinner spCountry = ViewBindings.findChildViewById(rootView, id);
      if (spCountry == null) {
        break missingId;
      }

      id = R.id.sp_province;
      AppCompatSpinner spProvince = ViewBindings.findChildViewById(rootView, id);
      if (spProvince == null) {
        break missingId;
      }

      id = R.id.zip_post_code_field;
      TextInputEditText zipPostCodeField = ViewBindings.findChildViewById(rootView, id);
      if (zipPostCodeField == null) {
        break missingId;
      }

      id = R.id.zip_post_code_tip;
      TextInputLayout zipPostCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (zipPostCodeTip == null) {
        break missingId;
      }

      return new BillingInfoFormBinding((CardView) rootView, addressField, addressTip, cityField,
          cityTip, spCountry, spProvince, zipPostCodeField, zipPostCodeTip);
    }
    // Reached only through a break; id is the first of the eight lookups that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

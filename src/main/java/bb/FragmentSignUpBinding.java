/*
 * Gives typed access to the account creation form: a back button and title, five input layouts
 * each with its edit text, two checkboxes, legal text with three links, the submit button and a
 * list of further sign-in options. inflate creates the layout and defers to bind. bind resolves
 * twenty views one by one, and the private constructor only stores them, so no instance exists
 * with a view missing. The fields carry no nullability annotations, yet bind never passes null to
 * the constructor.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.audiencemedia.app2372.R;
import com.calnovo.baseapplication.base.presentation.custom.PasswordTextInputEditText;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of fragment_sign_up, the form that creates an account. bind throws when a view is missing.
 */
public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * The root, typed as ScrollView by the cast in bind; getRoot returns this same instance.
   */
  private final ScrollView rootView;

  public final ImageView backButton;
  public final TextView signUpTitle;
  /**
   * Each TextInputLayout is bound apart from the edit text inside it, so hints or errors can be
   * set on the layout while text is read from the field; bind always looks up a layout before its
   * field.
   */
  public final TextInputLayout emailTip;
  public final TextInputEditText emailField;
  public final TextInputLayout firstNameTip;
  public final TextInputEditText firstNameField;
  public final TextInputLayout lastNameTip;
  public final TextInputEditText lastNameField;
  public final TextInputLayout passwordTip;
  /**
   * The two password inputs use PasswordTextInputEditText rather than the TextInputEditText of the
   * other fields; the generic lookup returns the type the variable asks for, so another class
   * under this id fails with ClassCastException at that assignment in bind.
   */
  public final PasswordTextInputEditText passwordField;
  public final TextInputLayout passwordConfirmationTip;
  public final PasswordTextInputEditText passwordConfirmationField;
  /**
   * Two independent checkboxes; nothing in this class links their states.
   */
  public final CheckBox optOutCheckbox;
  public final CheckBox consentCheckbox;
  public final TextView legalText;
  public final TextView termsLink;
  public final TextView privacyLink;
  public final TextView cookiesLink;
  public final CalnovoConversionButton signUpButton;
  /**
   * A list inside the scrolling root, bound like any other view; no adapter is set here.
   */
  public final RecyclerView signUpExtraAuthOptionsRv;

  /**
   * Takes every view already resolved, in field order; it does no lookup or check of its own and
   * relies on bind never passing null.
   */
  private FragmentSignUpBinding(ScrollView rootView, ImageView backButton, TextView signUpTitle,
      TextInputLayout emailTip, TextInputEditText emailField, TextInputLayout firstNameTip,
      TextInputEditText firstNameField, TextInputLayout lastNameTip, TextInputEditText
      lastNameField, TextInputLayout passwordTip, PasswordTextInputEditText passwordField,
      TextInputLayout passwordConfirmationTip, PasswordTextInputEditText passwordConfirmationField,
      CheckBox optOutCheckbox, CheckBox consentCheckbox, TextView legalText, TextView termsLink,
      TextView privacyLink, TextView cookiesLink, CalnovoConversionButton signUpButton, RecyclerView
      signUpExtraAuthOptionsRv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.signUpTitle = signUpTitle;
    this.emailTip = emailTip;
    this.emailField = emailField;
    this.firstNameTip = firstNameTip;
    this.firstNameField = firstNameField;
    this.lastNameTip = lastNameTip;
    this.lastNameField = lastNameField;
    this.passwordTip = passwordTip;
    this.passwordField = passwordField;
    this.passwordConfirmationTip = passwordConfirmationTip;
    this.passwordConfirmationField = passwordConfirmationField;
    this.optOutCheckbox = optOutCheckbox;
    this.consentCheckbox = consentCheckbox;
    this.legalText = legalText;
    this.termsLink = termsLink;
    this.privacyLink = privacyLink;
    this.cookiesLink = cookiesLink;
    this.signUpButton = signUpButton;
    this.signUpExtraAuthOptionsRv = signUpExtraAuthOptionsRv;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentSignUpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent without attaching, then adds the root only if asked; the parent
   * must be non-null when attachToParent is true, or addView fails.
   */
  public static FragmentSignUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean
      attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a rootView whose descendants include all twenty ids and whose own type is ScrollView.
   */
  public static FragmentSignUpBinding bind(View rootView) {
    int id;
    // The labeled block gives all lookups one exit: each step stores its id before searching, so a
    // break leaves id on the first view not found and later views are never searched. A layout
    // lacking consent_checkbox passes the first thirteen lookups and breaks at the fourteenth, and
    // the message then ends with the resource name of consent_checkbox.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.sign_up_title;
      TextView signUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (signUpTitle == null) {
        break missingId;
      }
      id = R.id.email_tip;
      TextInputLayout emailTip = ViewBindings.findChildViewById(rootView, id);
      if (emailTip == null) {
        break missingId;
      }
      id = R.id.email_field;
      TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }
      id = R.id.first_name_tip;
      TextInputLayout firstNameTip = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTip == null) {
        break missingId;
      }
      id = R.id.first_name_field;
      TextInputEditText firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }
      id = R.id.last_name_tip;
      TextInputLayout lastNameTip = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTip == null) {
        break missingId;
      }
      id = R.id.last_name_field;
      TextInputEditText lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }
      id = R.id.password_tip;
      TextInputLayout passwordTip = ViewBindings.findChildViewById(rootView, id);
      if (passwordTip == null) {
        break missingId;
      }
      id = R.id.password_field;
      PasswordTextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }
      id = R.id.password_confirmation_tip;
      TextInputLayout passwordConfirmationTip = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmationTip == null) {
        break missingId;
      }
      id = R.id.password_confirmation_field;
      PasswordTextInputEditText passwordConfirmationField = ViewBindings.findChildViewById(rootView,
          id);
      if (passwordConfirmationField == null) {
        break missingId;
      }
      id = R.id.opt_out_checkbox;
      CheckBox optOutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (optOutCheckbox == null) {
        break missingId;
      }
      id = R.id.consent_checkbox;
      CheckBox consentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (consentCheckbox == null) {
        break missingId;
      }
      id = R.id.legal_text;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }
      id = R.id.terms_link;
      TextView termsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsLink == null) {
        break missingId;
      }
      id = R.id.privacy_link;
      TextView privacyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyLink == null) {
        break missingId;
      }
      id = R.id.cookies_link;
      TextView cookiesLink = ViewBindings.findChildViewById(rootView, id);
      if (cookiesLink == null) {
        break missingId;
      }
      id = R.id.sign_up_button;
      CalnovoConversionButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }
      id = R.id.sign_up_extra_auth_options_rv;
      RecyclerView signUpExtraAuthOptionsRv = ViewBindings.findChildViewById(rootView, id);
      if (signUpExtraAuthOptionsRv == null) {
        break missingId;
      }
      // Reached only after all twenty lookups returned non-null; the root cast is the last check
      // and fails with ClassCastException for a root of another type.
      return new FragmentSignUpBinding((ScrollView) rootView, backButton, signUpTitle, emailTip,
          emailField, firstNameTip, firstNameField, lastNameTip, lastNameField, passwordTip,
          passwordField, passwordConfirmationTip, passwordConfirmationField, optOutCheckbox,
          consentCheckbox, legalText, termsLink, privacyLink, cookiesLink, signUpButton,
          signUpExtraAuthOptionsRv);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

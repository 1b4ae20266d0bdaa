/*
 * Gives typed access to the sign-in screen: a close button, title, subtitle and description, a
 * list of sign-in options, the email and password inputs with their layouts, a forgot button, the
 * submit button and a second options list. inflate creates the layout and calls bind. bind finds
 * the twelve views in field order and stops at the first absent one. The private constructor only
 * stores what bind found.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
 * Views of fragment_signin, the sign-in screen: the ways to sign in and the email form. bind throws
 * when a view is missing.
 */
public final class FragmentSigninBinding implements ViewBinding {
  /**
   * The root; bind's cast requires it to be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final Button closeButton;
  public final TextView signInTitle;
  public final TextView signInSubtitle;
  /**
   * One of two lists bound here; this one comes from fragment_signin_auth_options_rv and the last
   * field from fragment_signin_form_extra_auth_options_rv, so the two ids keep the lookups apart.
   */
  public final RecyclerView fragmentSigninAuthOptionsRv;
  public final TextView signInDescription;
  /**
   * emailTip and passwordTip are the TextInputLayout wrappers, bound apart from the edit texts
   * they contain; bind looks up each wrapper before its field.
   */
  public final TextInputLayout emailTip;
  public final TextInputEditText emailField;
  public final TextInputLayout passwordTip;
  public final PasswordTextInputEditText passwordField;
  public final Button forgotButton;
  public final CalnovoConversionButton signInButton;
  public final RecyclerView fragmentSigninFormExtraAuthOptionsRv;

  /**
   * Stores the resolved views unchanged and checks nothing, so it depends on bind passing only
   * non-null views.
   */
  private FragmentSigninBinding(LinearLayout rootView, Button closeButton, TextView signInTitle,
      TextView signInSubtitle, RecyclerView fragmentSigninAuthOptionsRv, TextView signInDescription,
      TextInputLayout emailTip, TextInputEditText emailField, TextInputLayout passwordTip,
      PasswordTextInputEditText passwordField, Button forgotButton, CalnovoConversionButton
      signInButton, RecyclerView fragmentSigninFormExtraAuthOptionsRv) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.signInTitle = signInTitle;
    this.signInSubtitle = signInSubtitle;
    this.fragmentSigninAuthOptionsRv = fragmentSigninAuthOptionsRv;
    this.signInDescription = signInDescription;
    this.emailTip = emailTip;
    this.emailField = emailField;
    this.passwordTip = passwordTip;
    this.passwordField = passwordField;
    this.forgotButton = forgotButton;
    this.signInButton = signInButton;
    this.fragmentSigninFormExtraAuthOptionsRv = fragmentSigninFormExtraAuthOptionsRv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSigninBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent without attaching and added only when attachToParent is
   * true, which then needs a non-null parent.
   */
  public static FragmentSigninBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean
      attachToParent) {
    View root = inflater.inflate(R.layout.fragment_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSigninBinding bind(View rootView) {
    int id;
    // Every step sets id before searching, so a break carries the first missing id to the throw:
    // if forgot_button is absent, nine lookups pass, the tenth breaks with id at
    // R.id.forgot_button, and sign_in_button and the last list are never searched.
    missingId: {
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.sign_in_title;
      TextView signInTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInTitle == null) {
        break missingId;
      }
      id = R.id.sign_in_subtitle;
      TextView signInSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (signInSubtitle == null) {
        break missingId;
      }
      id = R.id.fragment_signin_auth_options_rv;
      RecyclerView fragmentSigninAuthOptionsRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSigninAuthOptionsRv == null) {
        break missingId;
      }
      id = R.id.sign_in_description;
      TextView signInDescription = ViewBindings.findChildViewById(rootView, id);
      if (signInDescription == null) {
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
      id = R.id.forgot_button;
      Button forgotButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotButton == null) {
        break missingId;
      }
      id = R.id.sign_in_button;
      CalnovoConversionButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }
      id = R.id.fragment_signin_form_extra_auth_options_rv;
      RecyclerView fragmentSigninFormExtraAuthOptionsRv = ViewBindings.findChildViewById(rootView,
          id);
      if (fragmentSigninFormExtraAuthOptionsRv == null) {
        break missingId;
      }
      // Only reached when all twelve views exist; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new FragmentSigninBinding((LinearLayout) rootView, closeButton, signInTitle,
          signInSubtitle, fragmentSigninAuthOptionsRv, signInDescription, emailTip, emailField,
          passwordTip, passwordField, forgotButton, signInButton,
          fragmentSigninFormExtraAuthOptionsRv);
    }
    // getResourceName gives the id's readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

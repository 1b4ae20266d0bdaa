/*
 * Binds the regular variant of the multiple-line navigation item: an icon, a title and a subtitle
 * under a ConstraintLayout root. The lookup order and the id classes match the other multiple-line
 * navigation item binding in this package. inflate creates the layout and passes its root to bind,
 * which builds the binding only when all three children are found and otherwise throws a
 * NullPointerException naming the missing one.
 */
package bb;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class MultipleLineRegularNavigationItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private MultipleLineRegularNavigationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icon, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title) {
    // Receives only references that bind has already found.
    this.rootView = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleLineRegularNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleLineRegularNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the fully qualified app R for the layout because the short name R is com.facebook.R
    // here; a given parent only shapes layout params.
    View root = inflater.inflate(
        com.audiencemedia.app2372.R.layout.multiple_line_regular_navigation_item, parent, false);
    // Calls addView on parent directly, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleLineRegularNavigationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon and title ids resolve through com.facebook.R and the subtitle id through the
      // app's R. A mismatch with the layout's ids makes the lookup return null and triggers the
      // throw.
      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.audiencemedia.app2372.R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MultipleLineRegularNavigationItemBinding((ConstraintLayout) rootView, icon,
          subtitle, title);
    }
    // Converts the failed id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a navigation item layout with an icon, a title and a subtitle on a ConstraintLayout root.
 * inflate creates the layout and passes its root to bind, which finds the three children by id and
 * builds the binding only if all exist. The first missing child causes a NullPointerException
 * naming its id.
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

public final class MultipleLineNavigationItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private MultipleLineNavigationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icon, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title) {
    // Stores references that bind has already resolved; nothing here checks them.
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
  public static MultipleLineNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleLineNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The app's layout is named with the full class because the short name R refers to
    // com.facebook.R here. The inflater never attaches; attaching is done below.
    View root = inflater.inflate(com.audiencemedia.app2372.R.layout.multiple_line_navigation_item,
        parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleLineNavigationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With the import, R here is com.facebook.R, so the icon and title ids come from that class
      // while subtitle uses the app's R. Each must equal the id the layout's view actually
      // carries, or the lookup returns null.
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
      return new MultipleLineNavigationItemBinding((ConstraintLayout) rootView, icon, subtitle,
          title);
    }
    // Names the first id that could not be found in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

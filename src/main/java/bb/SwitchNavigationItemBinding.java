/*
 * Wraps a navigation row in a ConstraintLayout: a title, subtitle and switch aligned with a
 * guideline. The layout comes from the app's R class, while the view IDs come from three different
 * R classes, including the imported one. bind looks each view up, throws naming the first one
 * missing, and otherwise returns the binding. inflate builds the row detached, adds it to a parent
 * on request, then calls bind.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.calnovo.sdk.R;

public final class SwitchNavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final SwitchMaterial switchBtn;

  @NonNull
  public final MaterialTextView title;

  private SwitchNavigationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull MaterialTextView subtitle,
      @NonNull SwitchMaterial switchBtn, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.subtitle = subtitle;
    this.switchBtn = switchBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fully qualified because the imported R is a different class; the layout resource is read
    // from the app's R class.
    View root = inflater.inflate(com.audiencemedia.app2372.R.layout.switch_navigation_item,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchNavigationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Unqualified R here is the imported class, not the app's; the lookup matches only if this
      // ID equals the one assigned in the inflated layout.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = com.audiencemedia.app2372.R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = com.audiencemedia.app2372.R.id.switchBtn;
      SwitchMaterial switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      // The title ID comes from another library's R class. The lookup still searches by its
      // integer value, so it succeeds only if that value matches the title view's ID.
      id = com.facebook.R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SwitchNavigationItemBinding((ConstraintLayout) rootView, guideline, subtitle,
          switchBtn, title);
    }
    // getResourceName resolves the failed ID whichever R class it came from, since it reads the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

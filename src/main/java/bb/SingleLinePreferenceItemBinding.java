/*
 * Binds a one-line preference row whose ConstraintLayout root holds a single required
 * MaterialTextView. inflate builds the row from its layout and calls bind. bind finds the title by
 * id or throws a NullPointerException naming the id it tried.
 */
package bb;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for layout/single_line_preference_item.xml
 */
public final class SingleLinePreferenceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null after construction, because bind throws instead of passing a missing title.
   */
  @NonNull
  public final MaterialTextView title;

  private SingleLinePreferenceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLinePreferenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLinePreferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; addView below does the
    // attaching and requires a non-null parent.
    View root = inflater.inflate(com.audiencemedia.app2372.R.layout.single_line_preference_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLinePreferenceItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the failure path below can report it by resource name.
    missingId: {
      id = R.id.title;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row's root is not a ConstraintLayout.
      return new SingleLinePreferenceItemBinding((ConstraintLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

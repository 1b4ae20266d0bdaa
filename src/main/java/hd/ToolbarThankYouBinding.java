/*
 * Binds the toolbar_thank_you layout, whose root must be a LinearLayout; no child views are looked
 * up. inflate inflates unattached, then adds the root to the parent itself when asked.
 */
package hd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2372.R;

/**
 * Views of toolbar_thank_you; only the root is bound.
 */
public final class ToolbarThankYouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ToolbarThankYouBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarThankYouBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the view is not a LinearLayout. There is no id check
    // because no children are bound.
    return new ToolbarThankYouBinding((LinearLayout) rootView);
  }
}

/*
 * Binds the app_bar layout: a LinearLayout root that holds a CalnovoToolbar with the id toolbar.
 * inflate always inflates unattached and then adds the root itself when asked. bind looks the
 * toolbar up once, so callers use the field instead of searching the view tree.
 */
package hd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2372.R;
import com.calnovo.core.presentation.view.CalnovoToolbar;

/**
 * Views of app_bar: the screen's toolbar.
 */
public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalnovoToolbar toolbar;

  private AppBarBinding(@NonNull LinearLayout rootView, @NonNull CalnovoToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs as the
    // LinearLayout; attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    int id = R.id.toolbar;
    CalnovoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    // A layout without the toolbar fails at once with the missing id's resource name, instead of
    // handing out a binding with a null toolbar.
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AppBarBinding((LinearLayout) rootView, toolbar);
  }
}

/*
 * Binds the third-party libraries layout, whose only looked-up view is the list under
 * activity_third_party_libraries_rv. inflate builds the layout and calls bind, which checks that
 * one view and builds the binding.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2372.R;

/**
 * A view binding class for layout/third_party_libraries.xml: a toolbar over a list.
 */
public final class ThirdPartyLibrariesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null in every instance, since bind throws before construction when the list is missing.
   */
  @NonNull
  public final RecyclerView activityThirdPartyLibrariesRv;

  private ThirdPartyLibrariesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activityThirdPartyLibrariesRv) {
    this.rootView = rootView;
    this.activityThirdPartyLibrariesRv = activityThirdPartyLibrariesRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdPartyLibrariesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdPartyLibrariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached; the add happens below only on
    // request, and then parent must not be null.
    View root = inflater.inflate(R.layout.third_party_libraries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdPartyLibrariesBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed: the id is checked once and reported
    // directly if absent.
    int id = R.id.activity_third_party_libraries_rv;
    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
    if (list == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast is the last check; a root that is not a LinearLayout fails here with
    // ClassCastException.
    return new ThirdPartyLibrariesBinding((LinearLayout) rootView, list);
  }
}

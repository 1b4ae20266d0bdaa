/*
 * Holds direct references to the views of the issue profile screen so callers skip repeated id
 * lookups. inflate creates the layout and passes its root to bind. bind either throws on an absent
 * view or hands all views, in a fixed order, to the private constructor. The constructor casts the
 * plain views and wraps each included layout in its own binding. Every field is final and set
 * once.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2372.R;
import com.calnovo.core.presentation.view.CalnovoToolbar;

/**
 * Views of activity_magazine_profile: the issue's texts, its buttons, its first stories and the
 * recommended issues, with the placeholder and the error view shown while it loads or fails.
 */
public final class ActivityMagazineProfileBinding implements ViewBinding {
  /**
   * The layout's root, reached only through getRoot; bind's cast fixes its type, so a layout whose
   * root is not a ScrollView fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CalnovoToolbar toolbar;

  /**
   * Not the included view itself but a binding over it, built in the constructor from the view
   * found under profile_info_ghost_mode; profileErrorView, issueButtons, tocPreview and
   * recommendations work the same way.
   */
  @NonNull
  public final MagazineProfileInfoGhostModeBinding profileInfoGhostMode;

  @NonNull
  public final ErrorViewBinding profileErrorView;

  @NonNull
  public final TextView publicationName;

  @NonNull
  public final TextView issueName;

  @NonNull
  public final TextView issueDescription;

  @NonNull
  public final Button readButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final IssueButtonsViewBinding issueButtons;

  @NonNull
  public final TitledRecyclerViewBinding tocPreview;

  @NonNull
  public final TitledRecyclerViewBinding recommendations;

  /**
   * Reads views by position, so index i here must match index i of the ids array in bind; an id
   * inserted before read_button would shift it, and views[6] would be cast to Button whatever view
   * it then is.
   */
  private ActivityMagazineProfileBinding(@NonNull ScrollView rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.toolbar = (CalnovoToolbar) views[0];
    this.profileInfoGhostMode = MagazineProfileInfoGhostModeBinding.bind(views[1]);
    this.profileErrorView = ErrorViewBinding.bind(views[2]);
    this.publicationName = (TextView) views[3];
    this.issueName = (TextView) views[4];
    this.issueDescription = (TextView) views[5];
    this.readButton = (Button) views[6];
    this.shareButton = (Button) views[7];
    this.issueButtons = IssueButtonsViewBinding.bind(views[8]);
    this.tocPreview = TitledRecyclerViewBinding.bind(views[9]);
    this.recommendations = TitledRecyclerViewBinding.bind(views[10]);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMagazineProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagazineProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the inflater can build the root's layout params
    // from the parent without adding it; the add below happens only on request.
    View root = inflater.inflate(R.layout.activity_magazine_profile, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks the views up in field order; the first one missing is named in the exception. */
  @NonNull
  public static ActivityMagazineProfileBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.toolbar, R.id.profile_info_ghost_mode, R.id.profile_error_view,
        R.id.publication_name, R.id.issue_name, R.id.issue_description, R.id.read_button,
        R.id.share_button, R.id.issue_buttons, R.id.toc_preview, R.id.recommendations};
    View[] views = new View[ids.length];
    // The loop stops at the first null, so later ids are never searched; if read_button (index 6)
    // is absent, only views[0..5] are filled before the throw.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Reached only when all eleven views were found; the nested bindings are built inside the
    // constructor, after every lookup has passed.
    return new ActivityMagazineProfileBinding((ScrollView) rootView, views);
  }
}

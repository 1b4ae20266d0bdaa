/*
 * Wraps a profile-info placeholder layout rooted at a shimmer container. Only the issue name and
 * description placeholders are required. The category, issue category, issue title and more-info
 * placeholders are optional and stored as null when absent. bind performs every lookup and throws
 * naming the first required ID not found; otherwise it returns the binding. Both inflate overloads
 * inflate detached, add the tree to a parent on request, then call bind.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2372.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class MagazineProfileInfoGhostModeBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  /**
   * Null when the layout has no view with this ID; callers must check before use, as with the
   * other nullable fields.
   */
  @Nullable
  public final View categoryGhostMode;

  @Nullable
  public final View isssueCategoryGhostMode;

  @NonNull
  public final View issueNameGhostMode;

  @Nullable
  public final View issueTitleGhostMode;

  @NonNull
  public final View magazineDescriptionGhostMode;

  /**
   * Same object as rootView: it is cast from the root rather than looked up.
   */
  @NonNull
  public final ShimmerLayout magazizeProfileInfoGhostModeId;

  @Nullable
  public final View moreInfoGhostMode;

  private MagazineProfileInfoGhostModeBinding(@NonNull ShimmerLayout rootView,
      @Nullable View categoryGhostMode, @Nullable View isssueCategoryGhostMode,
      @NonNull View issueNameGhostMode, @Nullable View issueTitleGhostMode,
      @NonNull View magazineDescriptionGhostMode,
      @NonNull ShimmerLayout magazizeProfileInfoGhostModeId, @Nullable View moreInfoGhostMode) {
    this.rootView = rootView;
    this.categoryGhostMode = categoryGhostMode;
    this.isssueCategoryGhostMode = isssueCategoryGhostMode;
    this.issueNameGhostMode = issueNameGhostMode;
    this.issueTitleGhostMode = issueTitleGhostMode;
    this.magazineDescriptionGhostMode = magazineDescriptionGhostMode;
    this.magazizeProfileInfoGhostModeId = magazizeProfileInfoGhostModeId;
    this.moreInfoGhostMode = moreInfoGhostMode;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagazineProfileInfoGhostModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagazineProfileInfoGhostModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws after inflation.
    View root = inflater.inflate(R.layout.magazine_profile_info_ghost_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagazineProfileInfoGhostModeBinding bind(@NonNull View rootView) {
    // Only the issue name and description placeholders are required; the others may be absent.
    int id;
    missingId: {
      // Optional lookups pass the ID directly and leave id unchanged, so a null here never reaches
      // the exception below.
      View categoryGhostMode = ViewBindings.findChildViewById(rootView, R.id.category_ghost_mode);

      View isssueCategoryGhostMode = ViewBindings.findChildViewById(rootView,
          R.id.isssue_category_ghost_mode);

      // id is assigned only for required views; whenever a break happens, it holds one of these
      // two IDs.
      id = R.id.issue_name_ghost_mode;
      View issueNameGhostMode = ViewBindings.findChildViewById(rootView, id);
      if (issueNameGhostMode == null) {
        break missingId;
      }

      View issueTitleGhostMode = ViewBindings.findChildViewById(rootView,
          R.id.issue_title_ghost_mode);

      id = R.id.magazine_description_ghost_mode;
      View magazineDescriptionGhostMode = ViewBindings.findChildViewById(rootView, id);
      if (magazineDescriptionGhostMode == null) {
        break missingId;
      }

      // A root that is not a ShimmerLayout throws ClassCastException here, after both required
      // lookups have passed.
      ShimmerLayout magazizeProfileInfoGhostModeId = (ShimmerLayout) rootView;

      View moreInfoGhostMode = ViewBindings.findChildViewById(rootView, R.id.more_info_ghost_mode);

      return new MagazineProfileInfoGhostModeBinding((ShimmerLayout) rootView, categoryGhostMode,
          isssueCategoryGhostMode, issueNameGhostMode, issueTitleGhostMode,
          magazineDescriptionGhostMode, magazizeProfileInfoGhostModeId, moreInfoGhostMode);
    }
    // For example, a missing description placeholder leaves id at magazine_description_ghost_mode,
    // whose name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

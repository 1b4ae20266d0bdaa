/*
 * Binds the library-sync screen: inflate builds R.layout.activity_sync_library, and bind resolves
 * its help text, toolbar, progress button and two sync text views, storing them in public fields
 * beside the root. The toolbar view is found as a plain View and then wrapped by
 * AppBarBinding.bind into a nested binding, while container is the root itself. Any required id
 * that bind cannot find ends binding with a NullPointerException naming that id.
 */
package bb;

import hd.AppBarBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.audiencemedia.app2372.R;
import com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.ProgressButton;

public final class ActivitySyncLibraryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView activitySyncLibraryHelpTv;

  public final AppBarBinding appBarLayoutToolbar;

  public final ConstraintLayout container;

  public final ProgressButton progressButton;

  public final TextView textSync;

  public final TextView textSyncImportant;

  private ActivitySyncLibraryBinding(ConstraintLayout rootView,
      TextView activitySyncLibraryHelpTv, AppBarBinding appBarLayoutToolbar,
      ConstraintLayout container, ProgressButton progressButton, TextView textSync,
      TextView textSyncImportant) {
    this.rootView = rootView;
    this.activitySyncLibraryHelpTv = activitySyncLibraryHelpTv;
    this.appBarLayoutToolbar = appBarLayoutToolbar;
    this.container = container;
    this.progressButton = progressButton;
    this.textSync = textSync;
    this.textSyncImportant = textSyncImportant;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySyncLibraryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySyncLibraryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled by addView below, never by the inflater; passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sync_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySyncLibraryBinding bind(View rootView) {
    int id;
    // Lookups run in field order, help text first, and id is reassigned before every search, so a
    // break reports the first absent view. For example, a layout lacking text_sync but nothing
    // else yields a message naming text_sync.
    missingId: {
      id = R.id.activity_sync_library_help_tv;
      TextView activitySyncLibraryHelpTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activitySyncLibraryHelpTv == null) {
        break missingId;
      }

      id = R.id.app_bar_layout_toolbar;
      // Fetched as plain View and null-checked before being handed to AppBarBinding.a.
      View appBarLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutToolbar == null) {
        break missingId;
      }
      AppBarBinding binding_appBarLayoutToolbar = AppBarBinding.bind(appBarLayoutToolbar);

      // The root doubles as container, so both fields refer to one object, and a root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.progress_button;
      ProgressButton progressButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.text_sync;
      TextView textSync = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSync == null) {
        break missingId;
      }

      id = R.id.text_sync_important;
      TextView textSyncImportant = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSyncImportant == null) {
        break missingId;
      }

      return new ActivitySyncLibraryBinding((ConstraintLayout) rootView,
          activitySyncLibraryHelpTv, binding_appBarLayoutToolbar, container, progressButton,
          textSync, textSyncImportant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

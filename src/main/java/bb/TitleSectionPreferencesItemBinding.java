/*
 * Binds a preferences section header layout: a RelativeLayout root and a single text view for the
 * section title. inflate creates the layout and passes it to bind, which takes the item container
 * from the root itself and looks up only the text view by id. If the text view is missing, bind
 * throws a NullPointerException naming its id.
 */
package bb;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.audiencemedia.app2372.R;

import androidx.viewbinding.ViewBindings;

public final class TitleSectionPreferencesItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it by casting the root, so it cannot be missing.
   */
  @NonNull
  public final RelativeLayout titleSectionPreferencesItem;

  @NonNull
  public final TextView titleSectionText;

  private TitleSectionPreferencesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout titleSectionPreferencesItem, @NonNull TextView titleSectionText) {
    this.rootView = rootView;
    this.titleSectionPreferencesItem = titleSectionPreferencesItem;
    this.titleSectionText = titleSectionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSectionPreferencesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleSectionPreferencesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.title_section_preferences_item, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleSectionPreferencesItemBinding bind(@NonNull View rootView) {
    // Assigned only for the text-view lookup, so a failure always reports title_section_text.
    int id;
    missingId: {
      // The root view is itself the item container.
      RelativeLayout titleSectionPreferencesItem = (RelativeLayout) rootView;

      id = R.id.title_section_text;
      TextView titleSectionText = ViewBindings.findChildViewById(rootView, id);
      if (titleSectionText == null) {
        break missingId;
      }

      // Both the root slot and the item slot receive the same RelativeLayout.
      return new TitleSectionPreferencesItemBinding((RelativeLayout) rootView,
          titleSectionPreferencesItem, titleSectionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

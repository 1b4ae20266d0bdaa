/*
 * Binds a layout whose CardView root contains one required radio button, filter_option. With a
 * single lookup, bind needs no labeled block: it throws NullPointerException at once if the button
 * is missing. It then casts the root and uses that one CardView for both the private root and the
 * public filterOptionCard field.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2372.R;

public final class FilterOptionViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton filterOption;

  /**
   * Refers to the same CardView as rootView, so getRoot and this field return one object.
   */
  @NonNull
  public final CardView filterOptionCard;

  private FilterOptionViewHolderBinding(@NonNull CardView rootView,
      @NonNull RadioButton filterOption, @NonNull CardView filterOptionCard) {
    this.rootView = rootView;
    this.filterOption = filterOption;
    this.filterOptionCard = filterOptionCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterOptionViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterOptionViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null and the card is returned unattached for the
    // caller to place.
    View root = inflater.inflate(R.layout.filter_option_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterOptionViewHolderBinding bind(@NonNull View rootView) {
    // The lookup comes before the root cast, so a missing button is reported even when the root
    // also has the wrong type.
    int id = R.id.filter_option;
    RadioButton filterOption = ViewBindings.findChildViewById(rootView, id);
    if (filterOption == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    CardView filterOptionCard = (CardView) rootView;

    return new FilterOptionViewHolderBinding(filterOptionCard, filterOption, filterOptionCard);
  }
}

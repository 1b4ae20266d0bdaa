/*
 * Wraps the start-reading screen's layout. It inflates the layout, finds the toolbar, top image,
 * perks list, price text, disclaimer text and subscribe button, and keeps them as final fields.
 * Both inflate overloads end in bind, so a view built elsewhere from the same layout can be
 * wrapped by calling bind directly. Construction is all-or-nothing: bind either finds every view
 * and returns a binding, or throws an exception naming the first missing ID.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2372.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;
import com.calnovo.core.presentation.view.CalnovoToolbar;

public final class ActivityAycrStartReadingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; kept private so callers reach it only through
   * that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalnovoToolbar aycrToolbar;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final RecyclerView perksList;

  @NonNull
  public final TextView pricePerMonth;

  @NonNull
  public final CalnovoConversionButton subscribeButton;

  @NonNull
  public final ImageView topImage;

  private ActivityAycrStartReadingBinding(@NonNull LinearLayout rootView,
      @NonNull CalnovoToolbar aycrToolbar, @NonNull TextView disclaimerText,
      @NonNull RecyclerView perksList, @NonNull TextView pricePerMonth,
      @NonNull CalnovoConversionButton subscribeButton, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.aycrToolbar = aycrToolbar;
    this.disclaimerText = disclaimerText;
    this.perksList = perksList;
    this.pricePerMonth = pricePerMonth;
    this.subscribeButton = subscribeButton;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAycrStartReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without a container's layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAycrStartReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, which bind needs;
    // attaching is then done by hand. If attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_aycr_start_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAycrStartReadingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the exception below; only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.aycr_toolbar;
      CalnovoToolbar aycrToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aycrToolbar == null) {
        break missingId;
      }

      id = R.id.disclaimer_text;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.perksList;
      RecyclerView perksList = ViewBindings.findChildViewById(rootView, id);
      if (perksList == null) {
        break missingId;
      }

      id = R.id.pricePerMonth;
      TextView pricePerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pricePerMonth == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      CalnovoConversionButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is another type; it runs
      // only after all six lookups succeed.
      return new ActivityAycrStartReadingBinding((LinearLayout) rootView, aycrToolbar,
          disclaimerText, perksList, pricePerMonth, subscribeButton, topImage);
    }
    // id still holds the ID of the lookup that failed, so its resource name goes into the message;
    // for example, aycr_toolbar if the first lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

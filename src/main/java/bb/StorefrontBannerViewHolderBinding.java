/*
 * Binds a banner row: a LinearLayout root, also exposed as bannerViewHolderContainer, holding an
 * AutoScrollViewPager. inflate builds R.layout.storefront_banner_view_holder, and bind requires
 * only view_pager among the children.
 */
package bb;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.audiencemedia.app2372.R;
import com.calnovo.baseapplication.home.presentation.view.custom.AutoScrollViewPager;

public final class StorefrontBannerViewHolderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout bannerViewHolderContainer;

  public final AutoScrollViewPager viewPager;

  private StorefrontBannerViewHolderBinding(LinearLayout rootView,
      LinearLayout bannerViewHolderContainer, AutoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.bannerViewHolderContainer = bannerViewHolderContainer;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static StorefrontBannerViewHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StorefrontBannerViewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; attachToParent true calls addView on parent, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.storefront_banner_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StorefrontBannerViewHolderBinding bind(View rootView) {
    int id;
    missingId: {
      // The container field and getRoot share one object. The cast happens before the pager
      // lookup, so a wrong root type fails before any missing-view check.
      LinearLayout bannerViewHolderContainer = (LinearLayout) rootView;

      id = R.id.view_pager;
      AutoScrollViewPager viewPager = (AutoScrollViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new StorefrontBannerViewHolderBinding((LinearLayout) rootView,
          bannerViewHolderContainer, viewPager);
    }
    // Only view_pager can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the filter-issues dialog layout, a LinearLayout root holding a bottom-sheet header and a
 * FragmentContainerView. inflate builds R.layout.filter_issues_dialog_fragment, and bind looks up
 * the container first and then the header. It fails with the resource name of the first one that
 * is absent.
 */
package bb;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.audiencemedia.app2372.R;
import com.calnovo.baseapplication.base.presentation.custom.CalnovoBottomSheetHeader;

public final class FilterIssuesDialogFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FragmentContainerView filterFragmentContainerView;

  public final CalnovoBottomSheetHeader zbshHeader;

  private FilterIssuesDialogFragmentBinding(LinearLayout rootView,
      FragmentContainerView filterFragmentContainerView, CalnovoBottomSheetHeader zbshHeader) {
    this.rootView = rootView;
    this.filterFragmentContainerView = filterFragmentContainerView;
    this.zbshHeader = zbshHeader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FilterIssuesDialogFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FilterIssuesDialogFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params without attaching it; a
    // caller asking to attach must pass a non-null parent.
    View root = inflater.inflate(R.layout.filter_issues_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FilterIssuesDialogFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.filter_fragment_container_view;
      FragmentContainerView filterFragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (filterFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.zbsh_header;
      CalnovoBottomSheetHeader zbshHeader = (CalnovoBottomSheetHeader) ViewBindings.findChildViewById(rootView, id);
      if (zbshHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a wrong root type
      // surfaces as ClassCastException after the missing-view checks have passed.
      return new FilterIssuesDialogFragmentBinding((LinearLayout) rootView,
          filterFragmentContainerView, zbshHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

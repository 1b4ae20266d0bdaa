/*
 * Wraps an issue-options bottom sheet: a LinearLayout holding a header view, five option elements
 * (archive, delete, download, remove, unarchive), a size row with label and value texts, and a
 * container for the elements. inflate creates the tree detached, adds it to the parent when asked,
 * and calls bind. bind looks up all ten children in a fixed order and returns a binding only when
 * every one exists. The first missing view stops the search and is reported by resource name in a
 * NullPointerException. The fields are final and set once in the private constructor, so a binding
 * always refers to the views of the single tree it was bound to.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2372.R;
import com.calnovo.baseapplication.base.presentation.custom.CalnovoBottomSheetElement;
import com.calnovo.baseapplication.base.presentation.custom.CalnovoBottomSheetHeader;

public final class BottomSheetIssueOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five option fields share the same element type; which action each stands for is fixed only
   * by the ID it was found under.
   */
  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemArchive;

  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemDelete;

  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemDownload;

  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemRemove;

  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemUnarchive;

  /**
   * Row holding bsSizeText and bsSizeValue; both texts are looked up from the root, not from this
   * row, so they are found wherever they sit in the tree.
   */
  @NonNull
  public final LinearLayout bsSizeContainer;

  @NonNull
  public final TextView bsSizeText;

  @NonNull
  public final TextView bsSizeValue;

  @NonNull
  public final LinearLayout llBottomSheetElements;

  /**
   * The header is looked up last, so a layout missing several views reports the earliest one in
   * the lookup order, not the header.
   */
  @NonNull
  public final CalnovoBottomSheetHeader zbshHeader;

  private BottomSheetIssueOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull CalnovoBottomSheetElement bottomSheetItemArchive,
      @NonNull CalnovoBottomSheetElement bottomSheetItemDelete,
      @NonNull CalnovoBottomSheetElement bottomSheetItemDownload,
      @NonNull CalnovoBottomSheetElement bottomSheetItemRemove,
      @NonNull CalnovoBottomSheetElement bottomSheetItemUnarchive,
      @NonNull LinearLayout bsSizeContainer, @NonNull TextView bsSizeText,
      @NonNull TextView bsSizeValue, @NonNull LinearLayout llBottomSheetElements,
      @NonNull CalnovoBottomSheetHeader zbshHeader) {
    this.rootView = rootView;
    this.bottomSheetItemArchive = bottomSheetItemArchive;
    this.bottomSheetItemDelete = bottomSheetItemDelete;
    this.bottomSheetItemDownload = bottomSheetItemDownload;
    this.bottomSheetItemRemove = bottomSheetItemRemove;
    this.bottomSheetItemUnarchive = bottomSheetItemUnarchive;
    this.bsSizeContainer = bsSizeContainer;
    this.bsSizeText = bsSizeText;
    this.bsSizeValue = bsSizeValue;
    this.llBottomSheetElements = llBottomSheetElements;
    this.zbshHeader = zbshHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetIssueOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetIssueOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root itself; a true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.bottom_sheet_issue_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetIssueOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each of the ten lookups is guarded; reaching the return means all ten views were found.
    missingId: {
      id = R.id.bottom_sheet_item_archive;
      CalnovoBottomSheetElement bottomSheetItemArchive = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemArchive == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_delete;
      CalnovoBottomSheetElement bottomSheetItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemDelete == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_download;
      CalnovoBottomSheetElement bottomSheetItemDownload = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemDownload == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_remove;
      CalnovoBottomSheetElement bottomSheetItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemRemove == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_unarchive;
      CalnovoBottomSheetElement bottomSheetItemUnarchive = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemUnarchive == null) {
        break missingId;
      }

      id = R.id.bs_size_container;
      LinearLayout bsSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (bsSizeContainer == null) {
        break missingId;
      }

      id = R.id.bs_size_text;
      TextView bsSizeText = ViewBindings.findChildViewById(rootView, id);
      if (bsSizeText == null) {
        break missingId;
      }

      id = R.id.bs_size_value;
      TextView bsSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (bsSizeValue == null) {
        break missingId;
      }

      id = R.id.ll_bottom_sheet_elements;
      LinearLayout llBottomSheetElements = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheetElements == null) {
        break missingId;
      }

      id = R.id.zbsh_header;
      CalnovoBottomSheetHeader zbshHeader = ViewBindings.findChildViewById(rootView, id);
      if (zbshHeader == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several arguments share a
      // type, so swapping two elements would compile but bind the wrong views.
      return new BottomSheetIssueOptionsBinding((LinearLayout) rootView, bottomSheetItemArchive,
          bottomSheetItemDelete, bottomSheetItemDownload, bottomSheetItemRemove,
          bottomSheetItemUnarchive, bsSizeContainer, bsSizeText, bsSizeValue, llBottomSheetElements,
          zbshHeader);
    }
    // Converts the numeric ID of the failed lookup into its package-qualified name; for a missing
    // delete item, the message names bottom_sheet_item_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

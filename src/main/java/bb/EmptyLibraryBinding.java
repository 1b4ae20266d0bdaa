/*
 * Binds the empty-library placeholder: a ConstraintLayout holding an image, a title, message text
 * and a call-to-action button, positioned by a barrier and six guidelines. inflate creates the
 * tree from the empty_library layout and passes it to bind. bind checks eleven child ids one after
 * another and throws, naming the first one that is missing. The root itself is exposed twice,
 * through getRoot and as viewEmptyLibraryId.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2372.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

/**
 * All twelve public fields are final and filled once by the private constructor, so a binding
 * never changes which views it points to.
 */
public final class EmptyLibraryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final Guideline bottomGuide;

    @NonNull
    public final CalnovoConversionButton buttonCtaEmptyLibrary;

    @NonNull
    public final ImageView ivEmptyLibrary;

    @NonNull
    public final Guideline leftGuide;

    @NonNull
    public final Guideline leftGuideCta;

    @NonNull
    public final Guideline rightGuide;

    @NonNull
    public final Guideline rightGuideCta;

    @NonNull
    public final Guideline topGuide;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * Same object as rootView. A child lookup searches only below the root and so cannot return
     * it, which is why bind takes it from the cast root.
     */
    @NonNull
    public final ConstraintLayout viewEmptyLibraryId;

    private EmptyLibraryBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bottomBarrier,
            @NonNull Guideline bottomGuide, @NonNull CalnovoConversionButton buttonCtaEmptyLibrary,
            @NonNull ImageView ivEmptyLibrary, @NonNull Guideline leftGuide,
            @NonNull Guideline leftGuideCta, @NonNull Guideline rightGuide,
            @NonNull Guideline rightGuideCta, @NonNull Guideline topGuide,
            @NonNull TextView tvMessage, @NonNull TextView tvTitle,
            @NonNull ConstraintLayout viewEmptyLibraryId) {
        this.rootView = rootView;
        this.bottomBarrier = bottomBarrier;
        this.bottomGuide = bottomGuide;
        this.buttonCtaEmptyLibrary = buttonCtaEmptyLibrary;
        this.ivEmptyLibrary = ivEmptyLibrary;
        this.leftGuide = leftGuide;
        this.leftGuideCta = leftGuideCta;
        this.rightGuide = rightGuide;
        this.rightGuideCta = rightGuideCta;
        this.topGuide = topGuide;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.viewEmptyLibraryId = viewEmptyLibraryId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToParent false and calling addView afterwards keeps the returned
     * binding tied to the layout's root. Passing true with a null parent throws
     * NullPointerException at addView.
     */
    @NonNull
    public static EmptyLibraryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyLibraryBinding bind(@NonNull View rootView) {
        int id;
        // On any missing view, break leaves this block with id still set to that view's id, and
        // every later lookup is skipped.
        missingId: {
            id = R.id.bottom_barrier;
            Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarrier == null) {
                break missingId;
            }
            id = R.id.bottom_guide;
            Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuide == null) {
                break missingId;
            }
            id = R.id.button_cta_empty_library;
            // The call-to-action view must be a CalnovoConversionButton or a subclass. Otherwise the
            // assignment throws ClassCastException rather than reporting a missing view.
            CalnovoConversionButton buttonCtaEmptyLibrary = ViewBindings.findChildViewById(rootView, id);
            if (buttonCtaEmptyLibrary == null) {
                break missingId;
            }
            // The lookup order decides which view is reported when several are missing. If both
            // iv_empty_library and tv_title are absent, only iv_empty_library is named.
            id = R.id.iv_empty_library;
            ImageView ivEmptyLibrary = ViewBindings.findChildViewById(rootView, id);
            if (ivEmptyLibrary == null) {
                break missingId;
            }
            id = R.id.left_guide;
            Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
            if (leftGuide == null) {
                break missingId;
            }
            id = R.id.left_guide_cta;
            Guideline leftGuideCta = ViewBindings.findChildViewById(rootView, id);
            if (leftGuideCta == null) {
                break missingId;
            }
            id = R.id.right_guide;
            Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
            if (rightGuide == null) {
                break missingId;
            }
            id = R.id.right_guide_cta;
            Guideline rightGuideCta = ViewBindings.findChildViewById(rootView, id);
            if (rightGuideCta == null) {
                break missingId;
            }
            id = R.id.top_guide;
            Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }
            // Unlike the other ids here, tv_message comes from a different R class. Only the
            // numeric value is compared, so it must match the id used in the layout.
            id = com.calnovo.sdk.R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast happens after all lookups. A root that is not a ConstraintLayout passes
            // every check above and then throws ClassCastException here.
            ConstraintLayout viewEmptyLibraryId = (ConstraintLayout) rootView;

            return new EmptyLibraryBinding((ConstraintLayout) rootView, bottomBarrier, bottomGuide,
                    buttonCtaEmptyLibrary, ivEmptyLibrary, leftGuide, leftGuideCta, rightGuide,
                    rightGuideCta, topGuide, tvMessage, tvTitle, viewEmptyLibraryId);
        }
        // The thrown NullPointerException carries the full resource name, in the form
        // package:id/top_guide when top_guide is the first view absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

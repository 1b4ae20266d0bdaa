/*
 * Binds one dropdown navigation item laid out in a ConstraintLayout: an arrow icon, a label, a
 * guideline, a subtitle and a title. inflate builds the tree and passes it to bind. bind requires
 * each of the five children in a fixed order and throws with the resource name of the first
 * missing id. The binding keeps no state beyond these view references.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2372.R;
import com.google.android.material.textview.MaterialTextView;

public final class DropdownNavigationItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView dropdownArrow;

    @NonNull
    public final TextView dropdownLabel;

    /**
     * A Guideline draws nothing, but it is still a required child: bind fails if it is absent.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final MaterialTextView title;

    private DropdownNavigationItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView dropdownArrow, @NonNull TextView dropdownLabel,
            @NonNull Guideline guideline, @NonNull MaterialTextView subtitle,
            @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.dropdownArrow = dropdownArrow;
        this.dropdownLabel = dropdownLabel;
        this.guideline = guideline;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, layout_* attributes on the inflated root are ignored. The caller must supply
     * layout parameters when adding the root to a container.
     */
    @NonNull
    public static DropdownNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DropdownNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dropdown_navigation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DropdownNavigationItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dropdownArrow;
            ImageView dropdownArrow = ViewBindings.findChildViewById(rootView, id);
            if (dropdownArrow == null) {
                break missingId;
            }
            id = R.id.dropdownLabel;
            TextView dropdownLabel = ViewBindings.findChildViewById(rootView, id);
            if (dropdownLabel == null) {
                break missingId;
            }
            // This id and the title id come from R classes other than the layout's own. Lookups
            // compare integers only, so both must resolve to the same values set on the views in
            // dropdown_navigation_item.
            id = com.calnovo.sdk.R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }
            id = R.id.subtitle;
            MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = com.facebook.R.id.title;
            // The view under this id must be a MaterialTextView or a subclass. A plain TextView
            // would throw ClassCastException here.
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new DropdownNavigationItemBinding((ConstraintLayout) rootView, dropdownArrow,
                    dropdownLabel, guideline, subtitle, title);
        }
        // Reached only by break. If the id is unknown to these resources, getResourceName throws
        // Resources.NotFoundException before the NullPointerException is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

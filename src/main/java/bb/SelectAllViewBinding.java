/*
 * Binds the select-all row: a ConstraintLayout root holding one AppCompatCheckBox. bind looks up
 * the checkbox and throws, naming its id, if it is absent. The root is exposed both through
 * getRoot and as selectAllRoot.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2372.R;

public final class SelectAllViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox selectAll;

    /**
     * Same object as the root. Child lookups never return the root, so bind sets this field from
     * the cast instead.
     */
    @NonNull
    public final ConstraintLayout selectAllRoot;

    private SelectAllViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox selectAll, @NonNull ConstraintLayout selectAllRoot) {
        this.rootView = rootView;
        this.selectAll = selectAll;
        this.selectAllRoot = selectAllRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectAllViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectAllViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.select_all_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectAllViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.select_all;
            // This is the only required child. If it is missing, id still holds select_all, so the
            // message always names it.
            AppCompatCheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after the
            // checkbox lookup has passed.
            ConstraintLayout selectAllRoot = (ConstraintLayout) rootView;

            return new SelectAllViewBinding((ConstraintLayout) rootView, selectAll, selectAllRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

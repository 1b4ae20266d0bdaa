/*
 * Binds the publication items screen: a root CoordinatorLayout, a fragment container, an included
 * app bar wrapped in its own binding, and a select-all view. inflate creates the tree and hands it
 * to bind. bind checks each required child in turn and throws, naming the first one that is
 * missing.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2372.R;
import com.calnovo.baseapplication.base.presentation.view.SelectAllView;

import hd.AppBarBinding;

public final class ActivityPublicationItemsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Wraps the view found under id include. Its inner views are reached through this nested
     * binding.
     */
    @NonNull
    public final AppBarBinding include;

    @NonNull
    public final SelectAllView librarySelectAll;

    private ActivityPublicationItemsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull AppBarBinding include,
            @NonNull SelectAllView librarySelectAll) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.include = include;
        this.librarySelectAll = librarySelectAll;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublicationItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublicationItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout parameters here. The view is attached below, so
        // bind receives the inflated root and not parent.
        View root = inflater.inflate(R.layout.activity_publication_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublicationItemsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is stored before its lookup, so the failure path below reports the view that
            // was being sought.
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            AppBarBinding include2 = AppBarBinding.bind(include);
            id = R.id.library_select_all;
            // The found view is assigned straight to the SelectAllView type. A view of another
            // class under this id throws ClassCastException instead of the missing-view error.
            SelectAllView librarySelectAll = ViewBindings.findChildViewById(rootView, id);
            if (librarySelectAll == null) {
                break missingId;
            }

            // The root cast happens only after all children are found, so a wrong root type
            // surfaces as ClassCastException at this point.
            return new ActivityPublicationItemsBinding((CoordinatorLayout) rootView,
                    fragmentContainer, include2, librarySelectAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

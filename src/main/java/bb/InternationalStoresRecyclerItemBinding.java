/*
 * Binds one row of the international stores list: a RelativeLayout holding a country icon, a radio
 * button and the country name. inflate creates the row and hands it to bind. bind checks the three
 * children in order and throws with the name of the first missing view.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2372.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class InternationalStoresRecyclerItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCountryIcon;

    @NonNull
    public final MaterialRadioButton radio;

    @NonNull
    public final TextView tvNewsstandCountryName;

    /**
     * Private, so instances come only from bind, which passes only views it actually found.
     */
    private InternationalStoresRecyclerItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivCountryIcon, @NonNull MaterialRadioButton radio,
            @NonNull TextView tvNewsstandCountryName) {
        this.rootView = rootView;
        this.ivCountryIcon = ivCountryIcon;
        this.radio = radio;
        this.tvNewsstandCountryName = tvNewsstandCountryName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InternationalStoresRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies layout parameters. The root is added to parent only when
     * attachToParent is true, and that case requires parent to be non-null.
     */
    @NonNull
    public static InternationalStoresRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.international_stores_recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InternationalStoresRecyclerItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_country_icon;
            ImageView ivCountryIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCountryIcon == null) {
                break missingId;
            }
            // The radio id comes from a different R class. Lookup matches integers only, so the
            // layout must use this same id on the radio button.
            id = com.facebook.R.id.radio;
            // The view under this id must be a MaterialRadioButton or a subclass. Any other type
            // throws ClassCastException instead of the missing-view error.
            MaterialRadioButton radio = ViewBindings.findChildViewById(rootView, id);
            if (radio == null) {
                break missingId;
            }
            id = R.id.tv_newsstand_country_name;
            TextView tvNewsstandCountryName = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsstandCountryName == null) {
                break missingId;
            }

            // The RelativeLayout cast is the last step, so a root of another type fails only here,
            // after all children are found.
            return new InternationalStoresRecyclerItemBinding((RelativeLayout) rootView,
                    ivCountryIcon, radio, tvNewsstandCountryName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

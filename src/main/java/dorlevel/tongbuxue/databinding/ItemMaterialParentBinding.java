/*
 * Binds the item_material_parent layout, a LinearLayout root with one tv_material TextView, to
 * typed fields. inflate creates the view, attaches it only on request, and hands it to bind, which
 * returns the binding or throws naming the missing ID.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class ItemMaterialParentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMaterial;

    private ItemMaterialParentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvMaterial) {
        this.rootView = rootView;
        this.tvMaterial = tvMaterial;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMaterialParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMaterialParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent provides layout params but the root is attached only by addView below. Requesting
        // attachment with a null parent throws there.
        View root = inflater.inflate(R.layout.item_material_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMaterialParentBinding bind(@NonNull View rootView) {
        // id tracks the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_material;
            TextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
            if (tvMaterial == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast; otherwise a ClassCastException is
            // thrown even though tv_material was found.
            return new ItemMaterialParentBinding((LinearLayout) rootView, tvMaterial);
        }
        // Only tv_material is looked up, so it is the only name this message can carry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

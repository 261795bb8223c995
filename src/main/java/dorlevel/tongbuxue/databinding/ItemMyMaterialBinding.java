/*
 * Binds the item_my_material layout to typed fields for four views under a LinearLayout root.
 * inflate builds the tree, attaches it only when asked, and calls bind, which looks up
 * imgTypeIcon, re_parent, tv_material and tv_share in that order. A binding is built only when all
 * four are present; the first absent ID ends the search and is reported in a NullPointerException.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class ItemMyMaterialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgTypeIcon;

    /**
     * Unlike the reParent field in ItemHighAfterSchoolNewBinding, which is the root itself, this
     * one is found by R.id.re_parent under the root.
     */
    @NonNull
    public final RelativeLayout reParent;

    @NonNull
    public final TextView tvMaterial;

    @NonNull
    public final TextView tvShare;

    private ItemMyMaterialBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTypeIcon,
            @NonNull RelativeLayout reParent, @NonNull TextView tvMaterial,
            @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.imgTypeIcon = imgTypeIcon;
        this.reParent = reParent;
        this.tvMaterial = tvMaterial;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyMaterialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params. addView below attaches the root, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_my_material, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyMaterialBinding bind(@NonNull View rootView) {
        // id tracks the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.imgTypeIcon;
            ImageView imgTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgTypeIcon == null) {
                break missingId;
            }

            id = R.id.re_parent;
            RelativeLayout reParent = ViewBindings.findChildViewById(rootView, id);
            if (reParent == null) {
                break missingId;
            }

            id = R.id.tv_material;
            TextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
            if (tvMaterial == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; a different type throws ClassCastException
            // after all lookups pass.
            return new ItemMyMaterialBinding((LinearLayout) rootView, imgTypeIcon, reParent,
                    tvMaterial, tvShare);
        }
        // id holds the first missing ID. For example, a layout without re_parent reports a name
        // ending in id/re_parent, and tv_material is never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_material_file layout to six typed views under a LinearLayout root: two
 * ImageViews, a RelativeLayout and three TextViews. Both inflate overloads create the tree, attach
 * it only when asked, and delegate to bind. bind searches the six IDs in declaration order and
 * builds the binding only after all six are found. The first miss stops the search and is named in
 * a NullPointerException message.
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

public final class ItemMaterialFileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgIsDownload;

    @NonNull
    public final ImageView imgTypeIcon;

    /**
     * Found under R.id.relativeLayout; the root itself is the LinearLayout held in rootView.
     */
    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView tvCopyLink;

    @NonNull
    public final TextView tvMaterial;

    @NonNull
    public final TextView tvShare;

    private ItemMaterialFileBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgIsDownload, @NonNull ImageView imgTypeIcon,
            @NonNull RelativeLayout relativeLayout, @NonNull TextView tvCopyLink,
            @NonNull TextView tvMaterial, @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.imgIsDownload = imgIsDownload;
        this.imgTypeIcon = imgTypeIcon;
        this.relativeLayout = relativeLayout;
        this.tvCopyLink = tvCopyLink;
        this.tvMaterial = tvMaterial;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMaterialFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and false, which leaves the
        // root unattached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMaterialFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag stops the inflater from attaching. Parent still lets the root's layout_
        // attributes become layout params, and attaching is left to addView below.
        View root = inflater.inflate(R.layout.item_material_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMaterialFileBinding bind(@NonNull View rootView) {
        // id tracks the last looked-up view so a missing one can be reported by name.
        int id;
        // Checks run in this order: img_is_download, imgTypeIcon, relativeLayout, tv_copy_link,
        // tv_material, tv_share. Views after the first miss are never searched for.
        missingId: {
            id = R.id.img_is_download;
            ImageView imgIsDownload = ViewBindings.findChildViewById(rootView, id);
            if (imgIsDownload == null) {
                break missingId;
            }

            id = R.id.imgTypeIcon;
            ImageView imgTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgTypeIcon == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.tv_copy_link;
            TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyLink == null) {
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

            return new ItemMaterialFileBinding((LinearLayout) rootView, imgIsDownload, imgTypeIcon,
                    relativeLayout, tvCopyLink, tvMaterial, tvShare);
        }
        // id names the first absent view. For example, a layout missing tv_share but holding the
        // other five yields a message ending in id/tv_share.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

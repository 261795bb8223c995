/*
 * Wraps the item_new_member_goods layout so callers reach its root RelativeLayout and seven named
 * children through final fields instead of repeated lookups. Callers either call inflate, which
 * builds the tree and hands it to bind, or pass a tree they already inflated straight to bind.
 * bind resolves every child once and throws a NullPointerException naming the first absent ID, so
 * any instance that exists has every field set.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class ItemNewMemberGoodsBinding implements ViewBinding {
    /**
     * The same object bind received, cast to RelativeLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView tvDetails;

    @NonNull
    public final TextView tvDetails2;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceUnit;

    @NonNull
    public final TextView tvXianShi;

    /**
     * Private, so instances come only from bind, after every child view has been found.
     */
    private ItemNewMemberGoodsBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout linearLayout, @NonNull TextView tvDetails,
            @NonNull TextView tvDetails2, @NonNull TextView tvName, @NonNull TextView tvPrice,
            @NonNull TextView tvPriceUnit, @NonNull TextView tvXianShi) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.tvDetails = tvDetails;
        this.tvDetails2 = tvDetails2;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvPriceUnit = tvPriceUnit;
        this.tvXianShi = tvXianShi;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewMemberGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false leave the root unattached and without layout params from any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewMemberGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding by hand lets the parent shape the layout params without
        // attaching during inflation; when attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.item_new_member_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewMemberGoodsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the ID in id before searching, so a break leaves id holding the first
        // child not found; a missing tv_details2, for example, exits with id equal to
        // R.id.tv_details2.
        missingId: {
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.tv_details;
            TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvDetails == null) {
                break missingId;
            }

            id = R.id.tv_details2;
            TextView tvDetails2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDetails2 == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_unit;
            TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceUnit == null) {
                break missingId;
            }

            id = R.id.tv_xian_shi;
            TextView tvXianShi = ViewBindings.findChildViewById(rootView, id);
            if (tvXianShi == null) {
                break missingId;
            }

            // Throws ClassCastException if the tree's root is not a RelativeLayout.
            return new ItemNewMemberGoodsBinding((RelativeLayout) rootView, linearLayout, tvDetails,
                tvDetails2, tvName, tvPrice, tvPriceUnit, tvXianShi);
        }
        // getResourceName gives a name of the form package:id/entry, so the message ends in
        // id/tv_price when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

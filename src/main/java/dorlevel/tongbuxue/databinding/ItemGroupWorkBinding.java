/*
 * Binds the item_group_work_ layout, whose root is a RelativeLayout, to five typed child views:
 * one ImageView and four TextViews. inflate creates the tree, adds it to the parent only when
 * asked, and always passes it to bind. bind checks the five IDs in a fixed order and stops at the
 * first one with no view. A complete set yields a binding whose fields cannot be reassigned; any
 * gap ends in a NullPointerException carrying that ID's resource name.
 */
package dorlevel.tongbuxue.databinding;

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

import dorlevel.tongbuxue.R;

public final class ItemGroupWorkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgSelect;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    private ItemGroupWorkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSelect,
            @NonNull TextView tvDesc, @NonNull TextView tvDiscount, @NonNull TextView tvName,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.imgSelect = imgSelect;
        this.tvDesc = tvDesc;
        this.tvDiscount = tvDiscount;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed with false so it only shapes the root's layout params. The addView
        // below does the attaching and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_group_work_, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupWorkBinding bind(@NonNull View rootView) {
        // id tracks the last looked-up view so a missing one can be reported by name.
        int id;
        // Lookups run img_select, tv_desc, tv_discount, tv_name, tv_time. If tv_desc and tv_time
        // were both absent, the checks stop at tv_desc and only that ID is reported.
        missingId: {
            id = R.id.img_select;
            ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
            if (imgSelect == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The RelativeLayout cast requires the inflated or passed-in root to be that type.
            // Otherwise a ClassCastException is thrown, even after all five lookups succeed.
            return new ItemGroupWorkBinding((RelativeLayout) rootView, imgSelect, tvDesc, tvDiscount,
                    tvName, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

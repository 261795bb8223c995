/*
 * Binds the item_order_pt layout: a RelativeLayout root and seven TextViews, which callers reach
 * as final fields after a single lookup pass. inflate builds the view tree from the layout
 * resource and passes it to bind, while bind also accepts a tree the caller inflated elsewhere.
 * bind checks the children in a fixed order and stops at the first one it cannot find.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class ItemOrderPtBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned as is by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvGroupType;

    @NonNull
    public final TextView tvNumberOfPeople;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvOrderState;

    @NonNull
    public final TextView tvPtName;

    @NonNull
    public final TextView tvTime;

    /**
     * Reached only from bind, once all seven children are known to be non-null.
     */
    private ItemOrderPtBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDiscount,
            @NonNull TextView tvGroupType, @NonNull TextView tvNumberOfPeople,
            @NonNull TextView tvOrderNo, @NonNull TextView tvOrderState,
            @NonNull TextView tvPtName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvDiscount = tvDiscount;
        this.tvGroupType = tvGroupType;
        this.tvNumberOfPeople = tvNumberOfPeople;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderState = tvOrderState;
        this.tvPtName = tvPtName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderPtBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, so the new root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderPtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation; when attachToParent is true it is added
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_order_pt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderPtBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so breaking out leaves it on the failing ID; if
        // tv_order_state and tv_time are both absent, only tv_order_state is reported, because the
        // search stops there.
        missingId: {
            id = R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_group_type;
            TextView tvGroupType = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupType == null) {
                break missingId;
            }

            id = R.id.tv_number_of_people;
            TextView tvNumberOfPeople = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberOfPeople == null) {
                break missingId;
            }

            id = R.id.tv_order_no;
            TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tv_order_state;
            TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderState == null) {
                break missingId;
            }

            id = R.id.tv_pt_name;
            TextView tvPtName = ViewBindings.findChildViewById(rootView, id);
            if (tvPtName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException unless the layout's top-level view is a
            // RelativeLayout.
            return new ItemOrderPtBinding((RelativeLayout) rootView, tvDiscount, tvGroupType,
                tvNumberOfPeople, tvOrderNo, tvOrderState, tvPtName, tvTime);
        }
        // Converts the numeric ID into its resource name so the exception says which view was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

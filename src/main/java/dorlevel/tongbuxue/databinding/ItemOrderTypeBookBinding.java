/*
 * Binds the item_order_type_book layout, whose root is a LinearLayout holding a RoundImageView,
 * three plain Views and seven TextViews. inflate creates the tree from the layout resource and
 * delegates to bind, and bind can also take a tree inflated elsewhere. bind looks up each child by
 * ID in declaration order and builds the binding only when all eleven are present; otherwise it
 * throws a NullPointerException that names the first missing ID.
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
import dorlevel.tongbuxue.weight.RoundImageView;

public final class ItemOrderTypeBookBinding implements ViewBinding {
    /**
     * The top-level LinearLayout passed to bind; getRoot returns this same reference.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundImageView imgGoods;

    /**
     * The three lineOrder views are held as plain View, so any view type carrying these IDs
     * satisfies the lookup.
     */
    @NonNull
    public final View lineOrder;

    @NonNull
    public final View lineOrder1;

    @NonNull
    public final View lineOrder2;

    @NonNull
    public final TextView tvGoodsTitle;

    @NonNull
    public final TextView tvPayType;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    /**
     * Private, so only bind can create an instance, and only after every lookup has succeeded.
     */
    private ItemOrderTypeBookBinding(@NonNull LinearLayout rootView,
            @NonNull RoundImageView imgGoods, @NonNull View lineOrder, @NonNull View lineOrder1,
            @NonNull View lineOrder2, @NonNull TextView tvGoodsTitle, @NonNull TextView tvPayType,
            @NonNull TextView tvPrice, @NonNull TextView tvState, @NonNull TextView tvTime,
            @NonNull TextView tvTitle, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.imgGoods = imgGoods;
        this.lineOrder = lineOrder;
        this.lineOrder1 = lineOrder1;
        this.lineOrder2 = lineOrder2;
        this.tvGoodsTitle = tvGoodsTitle;
        this.tvPayType = tvPayType;
        this.tvPrice = tvPrice;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderTypeBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderTypeBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true the root is added to parent
        // afterwards, and a null parent then throws on addView.
        View root = inflater.inflate(R.layout.item_order_type_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderTypeBookBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block lets any failed lookup jump past the return to the throw, with id
        // still holding the ID that failed, for example R.id.tvPrice when only that view is
        // absent.
        missingId: {
            id = R.id.imgGoods;
            // The generic result is cast to RoundImageView on assignment, so a view of another
            // class with this ID throws ClassCastException instead of a missing-view error.
            RoundImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
            if (imgGoods == null) {
                break missingId;
            }

            id = R.id.line_order;
            View lineOrder = ViewBindings.findChildViewById(rootView, id);
            if (lineOrder == null) {
                break missingId;
            }

            id = R.id.line_order1;
            View lineOrder1 = ViewBindings.findChildViewById(rootView, id);
            if (lineOrder1 == null) {
                break missingId;
            }

            id = R.id.line_order2;
            View lineOrder2 = ViewBindings.findChildViewById(rootView, id);
            if (lineOrder2 == null) {
                break missingId;
            }

            id = R.id.tvGoodsTitle;
            TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsTitle == null) {
                break missingId;
            }

            id = R.id.tvPayType;
            TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
            if (tvPayType == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvState;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ItemOrderTypeBookBinding((LinearLayout) rootView, imgGoods, lineOrder,
                lineOrder1, lineOrder2, tvGoodsTitle, tvPayType, tvPrice, tvState, tvTime, tvTitle,
                tvType);
        }
        // The resource name, of the form package:id/entry, identifies the missing view in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

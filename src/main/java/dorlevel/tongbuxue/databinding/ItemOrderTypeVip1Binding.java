/*
 * Binds the item_order_type_vip1 layout, whose LinearLayout root holds a RoundImageView, three
 * plain Views and eight TextViews, so callers use final fields instead of searching by ID. inflate
 * creates the tree from the layout and passes it to bind, which can also take a tree inflated
 * elsewhere. bind looks up all twelve children in order and builds the binding only if every one
 * is found; otherwise a NullPointerException names the first ID missing. The child set matches the
 * book order binding plus tvAllSuperCombination.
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

public final class ItemOrderTypeVip1Binding implements ViewBinding {
    /**
     * Top-level LinearLayout given to bind; getRoot returns it without change.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundImageView imgGoods;

    /**
     * The three lineOrder fields are plain View, so any view class with these IDs is accepted.
     */
    @NonNull
    public final View lineOrder;

    @NonNull
    public final View lineOrder1;

    @NonNull
    public final View lineOrder2;

    /**
     * Looked up fifth in bind, so an absent tvAllSuperCombination is reported even when later
     * children such as tvPrice are also absent.
     */
    @NonNull
    public final TextView tvAllSuperCombination;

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
     * Private, so instances come only from bind once every child has been found.
     */
    private ItemOrderTypeVip1Binding(@NonNull LinearLayout rootView,
            @NonNull RoundImageView imgGoods, @NonNull View lineOrder, @NonNull View lineOrder1,
            @NonNull View lineOrder2, @NonNull TextView tvAllSuperCombination,
            @NonNull TextView tvGoodsTitle, @NonNull TextView tvPayType,
            @NonNull TextView tvPrice, @NonNull TextView tvState, @NonNull TextView tvTime,
            @NonNull TextView tvTitle, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.imgGoods = imgGoods;
        this.lineOrder = lineOrder;
        this.lineOrder1 = lineOrder1;
        this.lineOrder2 = lineOrder2;
        this.tvAllSuperCombination = tvAllSuperCombination;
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
    public static ItemOrderTypeVip1Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, returning a root that is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderTypeVip1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches; when attachToParent is true the root is added
        // afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_order_type_vip1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderTypeVip1Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id records each ID before its search, so a break leaves the failing ID in place; if only
        // tvState is absent, for example, id equals R.id.tvState when control reaches the throw.
        missingId: {
            id = R.id.imgGoods;
            // Assigning the generic result to RoundImageView casts it, so a view of another type
            // with this ID throws ClassCastException.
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

            id = R.id.tvAllSuperCombination;
            TextView tvAllSuperCombination = ViewBindings.findChildViewById(rootView, id);
            if (tvAllSuperCombination == null) {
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
            return new ItemOrderTypeVip1Binding((LinearLayout) rootView, imgGoods, lineOrder,
                lineOrder1, lineOrder2, tvAllSuperCombination, tvGoodsTitle, tvPayType, tvPrice,
                tvState, tvTime, tvTitle, tvType);
        }
        // getResourceName gives the name in package:id/entry form, which the exception message
        // then shows.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_order_type_book_pacgage layout: a LinearLayout root with three plain Views, a
 * MyListView and six TextViews, exposed as final fields. inflate creates the tree from the layout
 * and hands it to bind, and bind also accepts a tree inflated elsewhere. bind resolves the ten
 * children in a fixed order and creates the binding only when every one is present; otherwise it
 * throws a NullPointerException naming the first ID it could not find.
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
import dorlevel.tongbuxue.weight.MyListView;

public final class ItemOrderTypeBookPacgageBinding implements ViewBinding {
    /**
     * Root LinearLayout as passed to bind; getRoot returns this reference unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View lineOrder;

    @NonNull
    public final View lineOrder1;

    @NonNull
    public final View lineOrder2;

    /**
     * Typed as MyListView, so the view found for R.id.listView is cast to that class on assignment
     * in bind.
     */
    @NonNull
    public final MyListView listView;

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
     * Private, so only bind can construct an instance, after all ten lookups succeed.
     */
    private ItemOrderTypeBookPacgageBinding(@NonNull LinearLayout rootView,
            @NonNull View lineOrder, @NonNull View lineOrder1, @NonNull View lineOrder2,
            @NonNull MyListView listView, @NonNull TextView tvPayType, @NonNull TextView tvPrice,
            @NonNull TextView tvState, @NonNull TextView tvTime, @NonNull TextView tvTitle,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.lineOrder = lineOrder;
        this.lineOrder1 = lineOrder1;
        this.lineOrder2 = lineOrder2;
        this.listView = listView;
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
    public static ItemOrderTypeBookPacgageBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment; the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderTypeBookPacgageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding afterwards keeps inflation from attaching; with
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.item_order_type_book_pacgage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderTypeBookPacgageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each ID is stored in id before its lookup, so a break leaves the failing ID there; if
        // line_order1 is absent, the block exits at the second step and the later lookups never
        // run.
        missingId: {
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

            id = R.id.listView;
            // A view with this ID that is not a MyListView throws ClassCastException on this
            // assignment rather than reaching the missing-view error.
            MyListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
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

            // ClassCastException results if the inflated root is not a LinearLayout.
            return new ItemOrderTypeBookPacgageBinding((LinearLayout) rootView, lineOrder,
                lineOrder1, lineOrder2, listView, tvPayType, tvPrice, tvState, tvTime, tvTitle,
                tvType);
        }
        // Turns the stored ID into its resource name for the exception text, for example one
        // ending in id/listView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the layout_vip_product layout, a LinearLayout root holding two RecyclerViews. inflate
 * builds the tree and passes it to bind, which finds both lists by id and returns the binding, or
 * throws a NullPointerException naming the first one that is missing. The references are final and
 * set once by the private constructor, and getRoot returns the root for callers to place in their
 * hierarchy.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class LayoutVipProductBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvHorizontalProduct;

    @NonNull
    public final RecyclerView rvVerticalProduct;

    private LayoutVipProductBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvHorizontalProduct, @NonNull RecyclerView rvVerticalProduct) {
        this.rootView = rootView;
        this.rvHorizontalProduct = rvHorizontalProduct;
        this.rvVerticalProduct = rvVerticalProduct;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVipProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVipProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params since attach is false; attaching below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_vip_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVipProductBinding bind(@NonNull View rootView) {
        // On the first missing child, break out and report its id.
        int id;
        // rvHorizontalProduct is checked before rvVerticalProduct; if both are absent only the
        // horizontal id is reported, because the first break ends the block.
        missingId: {
            id = R.id.rvHorizontalProduct;
            RecyclerView rvHorizontalProduct = ViewBindings.findChildViewById(rootView, id);
            if (rvHorizontalProduct == null) {
                break missingId;
            }

            id = R.id.rvVerticalProduct;
            RecyclerView rvVerticalProduct = ViewBindings.findChildViewById(rootView, id);
            if (rvVerticalProduct == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after both lists
            // were found.
            return new LayoutVipProductBinding((LinearLayout) rootView, rvHorizontalProduct,
                    rvVerticalProduct);
        }
        // Reached only after a break; id still holds the list that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

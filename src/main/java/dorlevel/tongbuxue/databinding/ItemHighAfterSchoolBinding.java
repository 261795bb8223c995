/*
 * Binds the item_high_after_school layout to typed views. inflate creates the tree and may attach
 * it, then bind looks up img_book and tv_title under the root and throws naming whichever is
 * missing first. llParent is not looked up at all; it is the root view itself, so it and getRoot()
 * return the same LinearLayout.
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

public final class ItemHighAfterSchoolBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundImageView imgBook;

    /**
     * Same object as rootView, so changes made through llParent affect the view returned by
     * getRoot().
     */
    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final TextView tvTitle;

    private ItemHighAfterSchoolBinding(@NonNull LinearLayout rootView,
            @NonNull RoundImageView imgBook, @NonNull LinearLayout llParent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgBook = imgBook;
        this.llParent = llParent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHighAfterSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHighAfterSchoolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_high_after_school, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHighAfterSchoolBinding bind(@NonNull View rootView) {
        // id tracks the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.img_book;
            RoundImageView imgBook = ViewBindings.findChildViewById(rootView, id);
            if (imgBook == null) {
                break missingId;
            }

            // The root is used directly with no lookup, so id is not changed here. This step can
            // fail only with a ClassCastException, when the root is not a LinearLayout.
            LinearLayout llParent = (LinearLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemHighAfterSchoolBinding((LinearLayout) rootView, imgBook, llParent,
                    tvTitle);
        }
        // id is either img_book or tv_title, the only two views checked by ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

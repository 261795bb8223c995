/*
 * Holds typed references to the views of the layout_option_text_image layout: a LinearLayout root
 * with an ImageView, an inner LinearLayout and two TextViews. Both inflate methods build the view
 * tree from that layout and pass it to bind. bind looks up each required child by id and either
 * returns a filled binding or throws a NullPointerException naming the first id it could not find.
 * Callers read the public final fields after construction, and those references are set once by
 * the private constructor.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class LayoutOptionTextImageBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns, so callers add this view, not the
     * binding, to their hierarchy.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgValue;

    @NonNull
    public final LinearLayout llImg;

    @NonNull
    public final TextView tvKey;

    @NonNull
    public final TextView tvValue;

    private LayoutOptionTextImageBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgValue, @NonNull LinearLayout llImg, @NonNull TextView tvKey,
            @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.imgValue = imgValue;
        this.llImg = llImg;
        this.tvKey = tvKey;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOptionTextImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root is inflated without layout params from a
        // container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOptionTextImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use parent to build the root's layout params
        // without attaching it; attaching happens below only on request, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_option_text_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOptionTextImageBinding bind(@NonNull View rootView) {
        // On the first missing child, break out and report its id.
        int id;
        // Lookups run in a fixed order and id is set before each one, so on a break id still holds
        // the failing id; if tv_key is absent, img_value and ll_img were found, the error names
        // tv_key, and tv_value is never searched.
        missingId: {
            id = R.id.img_value;
            ImageView imgValue = ViewBindings.findChildViewById(rootView, id);
            if (imgValue == null) {
                break missingId;
            }

            id = R.id.ll_img;
            LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
            if (llImg == null) {
                break missingId;
            }

            id = R.id.tv_key;
            TextView tvKey = ViewBindings.findChildViewById(rootView, id);
            if (tvKey == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, so a root of another type throws
            // ClassCastException after all four children were found.
            return new LayoutOptionTextImageBinding((LinearLayout) rootView, imgValue, llImg, tvKey,
                    tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the layout_option_text_web layout, a LinearLayout root holding an inner LinearLayout, two
 * TextViews and a MyWebView. inflate builds the tree and passes it to bind, which resolves each
 * child by id and returns the binding or throws with the first missing id. The linearLayout field
 * is not a child: bind fills it with the root view itself, so linearLayout and getRoot() return
 * the same object.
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
import dorlevel.tongbuxue.weight.MyWebView;

public final class LayoutOptionTextWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind sets it from the cast root instead of from an id lookup.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout llImg;

    @NonNull
    public final TextView tvKey;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public final MyWebView web;

    private LayoutOptionTextWebBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout llImg, @NonNull TextView tvKey,
            @NonNull TextView tvValue, @NonNull MyWebView web) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.llImg = llImg;
        this.tvKey = tvKey;
        this.tvValue = tvValue;
        this.web = web;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOptionTextWebBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOptionTextWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here because attach is false; it is attached below on
        // request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_option_text_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOptionTextWebBinding bind(@NonNull View rootView) {
        // On the first missing child, break out and report its id.
        final LinearLayout linearLayout = (LinearLayout) rootView;

        int id;
        // id tracks the current lookup; if ll_img, tv_key and tv_value match but web is absent,
        // the break leaves id at R.id.web and the exception names it.
        missingId: {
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

            id = R.id.web;
            MyWebView web = ViewBindings.findChildViewById(rootView, id);
            if (web == null) {
                break missingId;
            }

            // The root goes in twice, once as the binding's root and once as linearLayout.
            return new LayoutOptionTextWebBinding((LinearLayout) rootView, linearLayout, llImg,
                    tvKey, tvValue, web);
        }
        // Reached only through a break; getResourceName expands id into the full resource name
        // used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

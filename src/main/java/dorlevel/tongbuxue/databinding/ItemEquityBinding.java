/*
 * Binds the item_equity layout, a LinearLayout root holding one TextView, to typed fields. inflate
 * builds the tree and optionally attaches it to a parent, then bind finds tv_equity and either
 * returns a new binding or throws naming the missing ID.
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

public final class ItemEquityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvEquity;

    private ItemEquityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEquity) {
        this.rootView = rootView;
        this.tvEquity = tvEquity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEquityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEquityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params. The root is added by hand below, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_equity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEquityBinding bind(@NonNull View rootView) {
        // id tracks the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_equity;
            TextView tvEquity = ViewBindings.findChildViewById(rootView, id);
            if (tvEquity == null) {
                break missingId;
            }

            return new ItemEquityBinding((LinearLayout) rootView, tvEquity);
        }
        // With a single lookup, id can only be R.id.tv_equity here, so the message always names
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

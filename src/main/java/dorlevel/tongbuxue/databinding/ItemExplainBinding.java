/*
 * Binds the item_explain layout, whose root must be a LinearLayout, to a field for its tvExplain
 * TextView. Both inflate overloads end in bind, which either returns the binding or throws a
 * NullPointerException naming the missing ID.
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

public final class ItemExplainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvExplain;

    private ItemExplainBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExplain) {
        this.rootView = rootView;
        this.tvExplain = tvExplain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExplainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExplainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExplainBinding bind(@NonNull View rootView) {
        // id tracks the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.tvExplain;
            TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvExplain == null) {
                break missingId;
            }

            // This cast checks only rootView's own type. A root that is not a LinearLayout throws
            // ClassCastException instead of the missing-view error.
            return new ItemExplainBinding((LinearLayout) rootView, tvExplain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

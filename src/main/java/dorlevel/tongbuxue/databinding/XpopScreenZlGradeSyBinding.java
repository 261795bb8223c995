/*
 * Holds typed references to a layout's root LinearLayout and its GridView, built either by
 * inflating the layout or by binding a view that is already inflated. Both inflate overloads end
 * in bind, which looks up the grid by id and fails at once when it is absent.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class XpopScreenZlGradeSyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GridView listView;

    private XpopScreenZlGradeSyBinding(@NonNull LinearLayout rootView,
            @NonNull GridView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XpopScreenZlGradeSyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XpopScreenZlGradeSyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching, so the parent still supplies the
        // layout params and the view is added by hand below. The parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.xpop_screen_zl_grade_sy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XpopScreenZlGradeSyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiler's optimization passes.
        int id;
        missingId: {
            id = R.id.listView;
            GridView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            return new XpopScreenZlGradeSyBinding((LinearLayout) rootView, listView);
        }
        // Reached only when the grid lookup fails; the resource name of the missing id goes into
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

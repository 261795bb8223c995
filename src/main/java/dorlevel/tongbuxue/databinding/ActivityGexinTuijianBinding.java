/*
 * Gives typed access to the views of the activity_gexin_tuijian layout through public final
 * fields. inflate builds the view tree and passes its root to bind, which resolves the six
 * required children in declaration order before constructing the holder. A caller that already has
 * an inflated root may call bind directly. A missing child stops the lookups and raises an
 * exception that names it.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.TitleBarView;

/**
 * A view binding class for the layout activity_gexin_tuijian.xml.
 */
@SuppressWarnings("ALL")
public final class ActivityGexinTuijianBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts it to LinearLayout, so the layout's root element must be of
     * that type.
     */
    private final LinearLayout rootView;

    public final SwitchCompat switch01;

    public final TitleBarView titleBarView;

    public final TextView tv01;

    public final TextView tv02;

    public final TextView tvTxt;

    public final View view;

    /**
     * Private, so bind, which rejects any null lookup, is the only way to obtain an instance.
     */
    private ActivityGexinTuijianBinding(LinearLayout rootView, SwitchCompat switch01,
            TitleBarView titleBarView, TextView tv01, TextView tv02, TextView tvTxt, View view) {
        this.rootView = rootView;
        this.switch01 = switch01;
        this.titleBarView = titleBarView;
        this.tv01 = tv01;
        this.tv02 = tv02;
        this.tvTxt = tvTxt;
        this.view = view;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGexinTuijianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGexinTuijianBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root itself. The addView call
        // attaches only on request, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_gexin_tuijian, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGexinTuijianBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // On the first null result the block is left with id still holding that view's ID. For
        // example, a layout without tv_02 passes switch01, title_bar_view and tv_01, then exits
        // with id equal to R.id.tv_02.
        missingId: {
            id = R.id.switch01;
            SwitchCompat switch01 = ViewBindings.findChildViewById(rootView, id);
            if (switch01 == null) {
                break missingId;
            }

            id = R.id.title_bar_view;
            TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }

            id = R.id.tv_01;
            TextView tv01 = ViewBindings.findChildViewById(rootView, id);
            if (tv01 == null) {
                break missingId;
            }

            id = R.id.tv_02;
            TextView tv02 = ViewBindings.findChildViewById(rootView, id);
            if (tv02 == null) {
                break missingId;
            }

            id = R.id.tv_txt;
            TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvTxt == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityGexinTuijianBinding((LinearLayout) rootView, switch01, titleBarView,
                    tv01, tv02, tvTxt, view);
        }
        // Reached only through a break. The saved ID becomes a readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

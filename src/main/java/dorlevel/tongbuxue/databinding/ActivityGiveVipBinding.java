/*
 * Collects the views of the activity_give_vip layout into one immutable holder. Either inflate
 * overload creates the hierarchy and hands the root to bind. bind finds eight required descendants
 * by ID, one after another, and constructs the binding only if all eight exist. Otherwise it
 * throws, naming the first ID it could not find. The root view and the public fields are shared
 * references into the same hierarchy, so changes made through the fields show up under getRoot().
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
import dorlevel.tongbuxue.weight.MyGridView;
import dorlevel.tongbuxue.weight.RoundImageView;
import dorlevel.tongbuxue.weight.TitleBarView;

/**
 * A view binding class for the layout activity_give_vip.xml.
 */
@SuppressWarnings("ALL")
public final class ActivityGiveVipBinding implements ViewBinding {
    /**
     * Private and returned unchanged by getRoot. It is the LinearLayout that bind received, cast
     * to that type.
     */
    private final LinearLayout rootView;

    public final MyGridView grPraise;

    public final RoundImageView imgIcon;

    public final LinearLayout linearFastAppDetails;

    public final TitleBarView titleBarView;

    public final TextView tvErrorMsg;

    public final TextView tvFastAppDetails;

    public final TextView tvSubmit;

    public final View view;

    /**
     * Called only from bind after every lookup has returned a view, so each final field is
     * non-null for the life of the instance.
     */
    private ActivityGiveVipBinding(LinearLayout rootView, MyGridView grPraise,
            RoundImageView imgIcon, LinearLayout linearFastAppDetails, TitleBarView titleBarView,
            TextView tvErrorMsg, TextView tvFastAppDetails, TextView tvSubmit, View view) {
        this.rootView = rootView;
        this.grPraise = grPraise;
        this.imgIcon = imgIcon;
        this.linearFastAppDetails = linearFastAppDetails;
        this.titleBarView = titleBarView;
        this.tvErrorMsg = tvErrorMsg;
        this.tvFastAppDetails = tvFastAppDetails;
        this.tvSubmit = tvSubmit;
        this.view = view;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGiveVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGiveVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout parameters only, with attachToRoot false, so the
        // returned view is the layout root. With attachToParent true, the following addView
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_give_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGiveVipBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is overwritten before each search, so after a break it holds the first missing ID.
        // For example, if tvSubmit is absent, the six earlier lookups succeed, the block exits
        // with id equal to R.id.tvSubmit, and the view lookup is skipped.
        missingId: {
            id = R.id.gr_praise;
            MyGridView grPraise = ViewBindings.findChildViewById(rootView, id);
            if (grPraise == null) {
                break missingId;
            }

            id = R.id.img_icon;
            RoundImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.linearFastAppDetails;
            // Unlike the root, this LinearLayout is a descendant, so it is found by ID like the
            // other children.
            LinearLayout linearFastAppDetails = ViewBindings.findChildViewById(rootView, id);
            if (linearFastAppDetails == null) {
                break missingId;
            }

            id = R.id.title_bar_view;
            TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }

            id = R.id.tvErrorMsg;
            TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMsg == null) {
                break missingId;
            }

            id = R.id.tvFastAppDetails;
            TextView tvFastAppDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvFastAppDetails == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all eight lookups. A root of another
            // type throws ClassCastException here.
            return new ActivityGiveVipBinding((LinearLayout) rootView, grPraise, imgIcon,
                    linearFastAppDetails, titleBarView, tvErrorMsg, tvFastAppDetails, tvSubmit,
                    view);
        }
        // Converts the saved ID to its resource name, so the NullPointerException message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Collects the views of the activity_group_work_success layout into an immutable holder. Each
 * inflate overload creates the hierarchy and passes its root to bind. bind looks up six required
 * descendants in declaration order and constructs the binding only when all of them exist. On the
 * first missing view it stops and throws, naming that ID.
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
import dorlevel.tongbuxue.weight.TitleBarView;

/**
 * A view binding class for the layout activity_group_work_success.xml.
 */
@SuppressWarnings("ALL")
public final class ActivityGroupWorkSuccessBinding implements ViewBinding {
    /**
     * Returned by getRoot. Because bind casts it, the layout root must be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final TitleBarView titleBarView;

    public final TextView tvCheckoutSuccess;

    public final TextView tvRule;

    public final TextView tvShareFriend;

    public final TextView tvViewOrder;

    public final View view;

    /**
     * Called only from bind after every lookup has returned non-null, so each public field holds a
     * view for the life of the instance.
     */
    private ActivityGroupWorkSuccessBinding(LinearLayout rootView, TitleBarView titleBarView,
            TextView tvCheckoutSuccess, TextView tvRule, TextView tvShareFriend,
            TextView tvViewOrder, View view) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.tvCheckoutSuccess = tvCheckoutSuccess;
        this.tvRule = tvRule;
        this.tvShareFriend = tvShareFriend;
        this.tvViewOrder = tvViewOrder;
        this.view = view;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupWorkSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupWorkSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout root as the return value. The separate addView attaches
        // only when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_group_work_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupWorkSuccessBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so a break leaves it on the first missing view. For
        // example, without tv_share_friend, the title_bar_view, tv_checkout_success and tv_rule
        // lookups succeed, the block exits with that ID, and tv_view_order and view are not
        // searched.
        missingId: {
            id = R.id.title_bar_view;
            TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }

            id = R.id.tv_checkout_success;
            TextView tvCheckoutSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckoutSuccess == null) {
                break missingId;
            }

            id = R.id.tv_rule;
            TextView tvRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRule == null) {
                break missingId;
            }

            id = R.id.tv_share_friend;
            TextView tvShareFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvShareFriend == null) {
                break missingId;
            }

            id = R.id.tv_view_order;
            TextView tvViewOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvViewOrder == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ActivityGroupWorkSuccessBinding((LinearLayout) rootView, titleBarView,
                    tvCheckoutSuccess, tvRule, tvShareFriend, tvViewOrder, view);
        }
        // Reached only by a break. The resource name of the saved ID makes the exception message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed, final references to the views of the activity_group_work_join layout. A binding is
 * produced only by bind, either directly or through the inflate overloads, which inflate the
 * layout and pass the root along. bind resolves twelve required descendants in a fixed order, from
 * ll_pay_ali through tv_time to view. It constructs the holder only when all twelve are found and
 * otherwise throws, naming the first missing ID. The root and the fields refer into the same view
 * tree, so changes made through the fields show up under getRoot().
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
 * A view binding class for the layout activity_group_work_join.xml.
 */
@SuppressWarnings("ALL")
public final class ActivityGroupWorkJoinBinding implements ViewBinding {
    /**
     * Returned by getRoot. Because bind casts it, the layout's root element must be a
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final LinearLayout llPayAli;

    public final LinearLayout llPayWx;

    public final TitleBarView titleBarView;

    public final TextView tvDiscount;

    public final TextView tvGroupType;

    public final TextView tvJoin;

    public final TextView tvNumberOfPeople;

    public final TextView tvOrderNo;

    public final TextView tvOrderState;

    public final TextView tvPtName;

    public final TextView tvTime;

    public final View view;

    /**
     * Private and reached only from bind once all twelve lookups have returned views, so none of
     * the public fields is ever null.
     */
    private ActivityGroupWorkJoinBinding(LinearLayout rootView, LinearLayout llPayAli,
            LinearLayout llPayWx, TitleBarView titleBarView, TextView tvDiscount,
            TextView tvGroupType, TextView tvJoin, TextView tvNumberOfPeople, TextView tvOrderNo,
            TextView tvOrderState, TextView tvPtName, TextView tvTime, View view) {
        this.rootView = rootView;
        this.llPayAli = llPayAli;
        this.llPayWx = llPayWx;
        this.titleBarView = titleBarView;
        this.tvDiscount = tvDiscount;
        this.tvGroupType = tvGroupType;
        this.tvJoin = tvJoin;
        this.tvNumberOfPeople = tvNumberOfPeople;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderState = tvOrderState;
        this.tvPtName = tvPtName;
        this.tvTime = tvTime;
        this.view = view;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupWorkJoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupWorkJoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false, so the inflater returns the layout root instead of
        // parent. Attaching happens through addView only on request, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_group_work_join, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupWorkJoinBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step records its ID in id before searching, and the block is left at the first
        // null. For example, if tv_order_no is absent, the first seven lookups succeed, the block
        // exits with id equal to R.id.tv_order_no, and tv_order_state, tv_pt_name, tv_time and
        // view are never searched.
        missingId: {
            id = R.id.ll_pay_ali;
            // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
            LinearLayout llPayAli = ViewBindings.findChildViewById(rootView, id);
            if (llPayAli == null) {
                break missingId;
            }

            id = R.id.ll_pay_wx;
            LinearLayout llPayWx = ViewBindings.findChildViewById(rootView, id);
            if (llPayWx == null) {
                break missingId;
            }

            id = R.id.title_bar_view;
            TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_group_type;
            TextView tvGroupType = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupType == null) {
                break missingId;
            }

            id = R.id.tv_join;
            TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
            if (tvJoin == null) {
                break missingId;
            }

            id = R.id.tv_number_of_people;
            TextView tvNumberOfPeople = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberOfPeople == null) {
                break missingId;
            }

            id = R.id.tv_order_no;
            TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tv_order_state;
            TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderState == null) {
                break missingId;
            }

            id = R.id.tv_pt_name;
            TextView tvPtName = ViewBindings.findChildViewById(rootView, id);
            if (tvPtName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. A root that is not a LinearLayout throws
            // ClassCastException here.
            return new ActivityGroupWorkJoinBinding((LinearLayout) rootView, llPayAli, llPayWx,
                    titleBarView, tvDiscount, tvGroupType, tvJoin, tvNumberOfPeople, tvOrderNo,
                    tvOrderState, tvPtName, tvTime, view);
        }
        // Turns the saved numeric ID into its package:type/entry resource name, so the
        // NullPointerException message names the layout entry that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

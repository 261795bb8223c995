/*
 * Binds the layout_vip_privilege layout: a LinearLayout root holding a MyGridView, a MyListView,
 * four inner LinearLayouts and six TextViews. inflate builds the tree and passes it to bind, which
 * looks up each required child by id in a fixed order. bind either builds the binding or throws a
 * NullPointerException naming the first id that was not found. The root is stored twice, in the
 * private rootView_ that getRoot returns and in the public rootView field, so both refer to the
 * same view object. Each reference is final and set once by the private constructor.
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
import dorlevel.tongbuxue.weight.MyListView;

public final class LayoutVipPrivilegeBinding implements ViewBinding {
    /**
     * Returned by getRoot; it holds the same view as the public rootView field, since bind passes
     * the root for both.
     */
    @NonNull
    private final LinearLayout rootView_;

    @NonNull
    public final MyGridView grTq;

    @NonNull
    public final LinearLayout llAuditMode;

    @NonNull
    public final LinearLayout llChineseApp;

    @NonNull
    public final LinearLayout llCzApp;

    @NonNull
    public final LinearLayout llEnglishApp;

    @NonNull
    public final MyListView lvWt;

    /**
     * Public access to the root view; bind fills it with the same object as rootView_, not with a
     * child found by id.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvDOFChineseApp;

    @NonNull
    public final TextView tvDOFCzApp;

    @NonNull
    public final TextView tvDOFEnglishApp;

    @NonNull
    public final TextView tvOpenChineseApp;

    @NonNull
    public final TextView tvOpenCzApp;

    @NonNull
    public final TextView tvOpenEnglishApp;

    private LayoutVipPrivilegeBinding(@NonNull LinearLayout rootView_, @NonNull MyGridView grTq,
            @NonNull LinearLayout llAuditMode, @NonNull LinearLayout llChineseApp,
            @NonNull LinearLayout llCzApp, @NonNull LinearLayout llEnglishApp,
            @NonNull MyListView lvWt, @NonNull LinearLayout rootView,
            @NonNull TextView tvDOFChineseApp, @NonNull TextView tvDOFCzApp,
            @NonNull TextView tvDOFEnglishApp, @NonNull TextView tvOpenChineseApp,
            @NonNull TextView tvOpenCzApp, @NonNull TextView tvOpenEnglishApp) {
        this.rootView_ = rootView_;
        this.grTq = grTq;
        this.llAuditMode = llAuditMode;
        this.llChineseApp = llChineseApp;
        this.llCzApp = llCzApp;
        this.llEnglishApp = llEnglishApp;
        this.lvWt = lvWt;
        this.rootView = rootView;
        this.tvDOFChineseApp = tvDOFChineseApp;
        this.tvDOFCzApp = tvDOFCzApp;
        this.tvDOFEnglishApp = tvDOFEnglishApp;
        this.tvOpenChineseApp = tvOpenChineseApp;
        this.tvOpenCzApp = tvOpenCzApp;
        this.tvOpenEnglishApp = tvOpenEnglishApp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static LayoutVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params because attach is false; it is attached below on
        // request, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_vip_privilege, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVipPrivilegeBinding bind(@NonNull View rootView) {
        // On the first missing child, break out and report its id.
        int id;
        // Each lookup writes id before searching, so a break leaves the failing id behind; if lvWt
        // is absent, the error names lvWt after the five earlier children were found, and none of
        // the six TextViews is searched.
        missingId: {
            id = R.id.grTq;
            MyGridView grTq = ViewBindings.findChildViewById(rootView, id);
            if (grTq == null) {
                break missingId;
            }

            id = R.id.llAuditMode;
            LinearLayout llAuditMode = ViewBindings.findChildViewById(rootView, id);
            if (llAuditMode == null) {
                break missingId;
            }

            id = R.id.llChineseApp;
            LinearLayout llChineseApp = ViewBindings.findChildViewById(rootView, id);
            if (llChineseApp == null) {
                break missingId;
            }

            id = R.id.llCzApp;
            LinearLayout llCzApp = ViewBindings.findChildViewById(rootView, id);
            if (llCzApp == null) {
                break missingId;
            }

            id = R.id.llEnglishApp;
            LinearLayout llEnglishApp = ViewBindings.findChildViewById(rootView, id);
            if (llEnglishApp == null) {
                break missingId;
            }

            id = R.id.lvWt;
            MyListView lvWt = ViewBindings.findChildViewById(rootView, id);
            if (lvWt == null) {
                break missingId;
            }

            // The root is cast here rather than found by id, so id keeps R.id.lvWt and no break
            // can come from this step; a root of another type throws ClassCastException instead.
            LinearLayout rootViewLayout = (LinearLayout) rootView;

            id = R.id.tvDOFChineseApp;
            TextView tvDOFChineseApp = ViewBindings.findChildViewById(rootView, id);
            if (tvDOFChineseApp == null) {
                break missingId;
            }

            id = R.id.tvDOFCzApp;
            TextView tvDOFCzApp = ViewBindings.findChildViewById(rootView, id);
            if (tvDOFCzApp == null) {
                break missingId;
            }

            id = R.id.tvDOFEnglishApp;
            TextView tvDOFEnglishApp = ViewBindings.findChildViewById(rootView, id);
            if (tvDOFEnglishApp == null) {
                break missingId;
            }

            id = R.id.tvOpenChineseApp;
            TextView tvOpenChineseApp = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenChineseApp == null) {
                break missingId;
            }

            id = R.id.tvOpenCzApp;
            TextView tvOpenCzApp = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenCzApp == null) {
                break missingId;
            }

            id = R.id.tvOpenEnglishApp;
            TextView tvOpenEnglishApp = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenEnglishApp == null) {
                break missingId;
            }

            // rootViewLayout is passed as both the first and the eighth argument, which gives
            // rootView_ and rootView the same value.
            return new LayoutVipPrivilegeBinding(rootViewLayout, grTq, llAuditMode,
                    llChineseApp, llCzApp, llEnglishApp, lvWt, rootViewLayout, tvDOFChineseApp,
                    tvDOFCzApp, tvDOFEnglishApp, tvOpenChineseApp, tvOpenCzApp, tvOpenEnglishApp);
        }
        // Reached only after a break; getResourceName expands id into the full resource name shown
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

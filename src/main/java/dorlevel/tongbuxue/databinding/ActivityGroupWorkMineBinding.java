/*
 * Binds the views of the activity_group_work_mine layout to final fields. inflate creates the
 * hierarchy and forwards its root to bind, which resolves four required descendants in order. bind
 * builds the holder only if all four are found and otherwise throws, naming the missing ID.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.TitleBarView;

/**
 * A view binding class for the layout activity_group_work_mine.xml.
 */
@SuppressWarnings("ALL")
public final class ActivityGroupWorkMineBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind casts it, so the layout root must be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final RecyclerView reMineGroupWork;

    public final TitleBarView titleBarView;

    public final TextView tvNoData;

    public final View view;

    /**
     * Private, so only bind, after its null checks, can produce an instance.
     */
    private ActivityGroupWorkMineBinding(LinearLayout rootView, RecyclerView reMineGroupWork,
            TitleBarView titleBarView, TextView tvNoData, View view) {
        this.rootView = rootView;
        this.reMineGroupWork = reMineGroupWork;
        this.titleBarView = titleBarView;
        this.tvNoData = tvNoData;
        this.view = view;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupWorkMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupWorkMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. addView does so only on request, and then parent must not be
        // null.
        View root = inflater.inflate(R.layout.activity_group_work_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupWorkMineBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // For example, if tvNoData is missing, re_mine_group_work and title_bar_view succeed, the
        // block exits with id equal to R.id.tvNoData, and view is skipped.
        missingId: {
            id = R.id.re_mine_group_work;
            RecyclerView reMineGroupWork = ViewBindings.findChildViewById(rootView, id);
            if (reMineGroupWork == null) {
                break missingId;
            }

            id = R.id.title_bar_view;
            TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Runs after all four lookups succeed. A non-LinearLayout root throws
            // ClassCastException.
            return new ActivityGroupWorkMineBinding((LinearLayout) rootView, reMineGroupWork,
                    titleBarView, tvNoData, view);
        }
        // The failed ID is still in id, and its resource name becomes part of the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the activity_group_work layout, whose root is a RelativeLayout, to final
 * fields. inflate produces the hierarchy and forwards the root to bind. bind resolves the four
 * required descendants in order and either constructs the holder or throws, naming the first ID it
 * could not find.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.TitleBarView;

/**
 * A view binding class for the layout activity_group_work.xml.
 */
@SuppressWarnings("ALL")
public final class ActivityGroupWorkBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, so getRoot returns that type and bind casts the root to it.
     */
    private final RelativeLayout rootView;

    public final RecyclerView reGroupWork;

    public final TitleBarView titleBarView;

    public final TextView tvStartAFight;

    public final View view;

    private ActivityGroupWorkBinding(RelativeLayout rootView, RecyclerView reGroupWork,
            TitleBarView titleBarView, TextView tvStartAFight, View view) {
        this.rootView = rootView;
        this.reGroupWork = reGroupWork;
        this.titleBarView = titleBarView;
        this.tvStartAFight = tvStartAFight;
        this.view = view;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, and addView runs only when asked. A null parent combined
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_group_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupWorkBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // For example, if tv_start_a_fight is missing, re_group_work and title_bar_view are found,
        // the block exits with id equal to R.id.tv_start_a_fight, and view is never searched.
        missingId: {
            id = R.id.re_group_work;
            RecyclerView reGroupWork = ViewBindings.findChildViewById(rootView, id);
            if (reGroupWork == null) {
                break missingId;
            }

            id = R.id.title_bar_view;
            TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }

            id = R.id.tv_start_a_fight;
            TextView tvStartAFight = ViewBindings.findChildViewById(rootView, id);
            if (tvStartAFight == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Runs only after all four lookups succeed. A root that is not a RelativeLayout throws
            // ClassCastException.
            return new ActivityGroupWorkBinding((RelativeLayout) rootView, reGroupWork,
                    titleBarView, tvStartAFight, view);
        }
        // id still holds the ID that failed, and its resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

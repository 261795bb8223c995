/*
 * Binds the layout_vip_user layout, a RelativeLayout root with a RoundImageView and three
 * TextViews. inflate builds the tree and hands it to bind, which looks up the four children by id
 * in order. bind either returns the binding or throws a NullPointerException naming the first
 * missing id. getRoot returns the root view that callers add to their hierarchy, and the child
 * references are final and set once.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.RoundImageView;

public final class LayoutVipUserBinding implements ViewBinding {
    /**
     * Root of the inflated tree; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundImageView imgAvatar;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvVip;

    @NonNull
    public final TextView tvVipInfo;

    private LayoutVipUserBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundImageView imgAvatar, @NonNull TextView tvUserName, @NonNull TextView tvVip,
            @NonNull TextView tvVipInfo) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.tvUserName = tvUserName;
        this.tvVip = tvVip;
        this.tvVipInfo = tvVipInfo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVipUserBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVipUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params because attach is false; attachToParent true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.layout_vip_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVipUserBinding bind(@NonNull View rootView) {
        // On the first missing child, break out and report its id.
        int id;
        // id is assigned before every lookup, so a break leaves it naming the child that failed;
        // with imgAvatar and tvUserName present and tvVip missing, the message names tvVip and
        // tvVipInfo is never searched.
        missingId: {
            id = R.id.imgAvatar;
            RoundImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tvVip;
            TextView tvVip = ViewBindings.findChildViewById(rootView, id);
            if (tvVip == null) {
                break missingId;
            }

            id = R.id.tvVipInfo;
            TextView tvVipInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvVipInfo == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after all four
            // children were found.
            return new LayoutVipUserBinding((RelativeLayout) rootView, imgAvatar, tvUserName, tvVip,
                    tvVipInfo);
        }
        // Reached only after a break; getResourceName turns id into the full resource name shown
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the new_item_feedback layout, a RelativeLayout root holding two ImageViews. inflate builds
 * the tree and hands it to bind, which finds both images by id in order and returns the binding,
 * or throws a NullPointerException naming the first missing id.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class NewItemFeedbackBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgFeedback;

    @NonNull
    public final ImageView imgFeedbackDel;

    private NewItemFeedbackBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgFeedback, @NonNull ImageView imgFeedbackDel) {
        this.rootView = rootView;
        this.imgFeedback = imgFeedback;
        this.imgFeedbackDel = imgFeedbackDel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root stays detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params because attach is false; attachToParent true needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.new_item_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewItemFeedbackBinding bind(@NonNull View rootView) {
        // On the first missing child, break out and report its id.
        int id;
        // img_feedback is checked first; if it is missing, the break leaves id at
        // R.id.img_feedback and img_feedback_del is never searched.
        missingId: {
            id = R.id.img_feedback;
            ImageView imgFeedback = ViewBindings.findChildViewById(rootView, id);
            if (imgFeedback == null) {
                break missingId;
            }

            id = R.id.img_feedback_del;
            ImageView imgFeedbackDel = ViewBindings.findChildViewById(rootView, id);
            if (imgFeedbackDel == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after both
            // images were found.
            return new NewItemFeedbackBinding((RelativeLayout) rootView, imgFeedback, imgFeedbackDel);
        }
        // Reached only after a break; getResourceName expands id into the full name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

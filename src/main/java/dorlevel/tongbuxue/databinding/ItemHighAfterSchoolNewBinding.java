/*
 * Binds the item_high_after_school_new layout, rooted at a RelativeLayout, to typed fields.
 * inflate creates and optionally attaches the tree before bind checks img_book, re_book,
 * tv_details and tv_title, in that order, under the root. reParent is not a separate lookup but
 * the root itself, so it is the same object getRoot() returns. The first ID with no view is named
 * in a NullPointerException; otherwise a new binding holds all five references.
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

public final class ItemHighAfterSchoolNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundImageView imgBook;

    /**
     * A RelativeLayout found by R.id.re_book, distinct from reParent, which is the root.
     */
    @NonNull
    public final RelativeLayout reBook;

    @NonNull
    public final RelativeLayout reParent;

    @NonNull
    public final TextView tvDetails;

    @NonNull
    public final TextView tvTitle;

    private ItemHighAfterSchoolNewBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundImageView imgBook, @NonNull RelativeLayout reBook,
            @NonNull RelativeLayout reParent, @NonNull TextView tvDetails,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgBook = imgBook;
        this.reBook = reBook;
        this.reParent = reParent;
        this.tvDetails = tvDetails;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHighAfterSchoolNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHighAfterSchoolNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent gives layout params only. Attaching happens below, and a true attachToParent with
        // a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.item_high_after_school_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHighAfterSchoolNewBinding bind(@NonNull View rootView) {
        // id tracks the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.img_book;
            RoundImageView imgBook = ViewBindings.findChildViewById(rootView, id);
            if (imgBook == null) {
                break missingId;
            }

            id = R.id.re_book;
            RelativeLayout reBook = ViewBindings.findChildViewById(rootView, id);
            if (reBook == null) {
                break missingId;
            }

            // No lookup and no id update: the cast reuses the root and throws ClassCastException
            // if it is not a RelativeLayout.
            RelativeLayout reParent = (RelativeLayout) rootView;

            id = R.id.tv_details;
            TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvDetails == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemHighAfterSchoolNewBinding((RelativeLayout) rootView, imgBook, reBook,
                    reParent, tvDetails, tvTitle);
        }
        // Since reParent is never looked up, the reported ID is one of the four checked ones. For
        // example, a missing tv_details gives a name ending in id/tv_details.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

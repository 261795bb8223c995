/*
 * Binds the item_hb_book_list layout to four typed views found under a LinearLayout root: a
 * RoundImageView, a RelativeLayout and two TextViews. inflate produces the tree, attaches it to
 * the parent only on request, and passes it to bind. bind resolves the IDs one after another and
 * builds the binding only if every lookup returns a view; otherwise it throws with the name of the
 * first missing ID.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.RoundImageView;

public final class ItemHbBookListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundImageView imgBook;

    /**
     * Typed as a TextView; bind finds it under R.id.img_is_buy.
     */
    @NonNull
    public final TextView imgIsBuy;

    @NonNull
    public final RelativeLayout reBook;

    @NonNull
    public final TextView tvTitle;

    private ItemHbBookListBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView imgBook,
            @NonNull TextView imgIsBuy, @NonNull RelativeLayout reBook,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgBook = imgBook;
        this.imgIsBuy = imgIsBuy;
        this.reBook = reBook;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHbBookListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHbBookListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only provides layout params here. The root is attached by the addView below,
        // which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_hb_book_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHbBookListBinding bind(@NonNull View rootView) {
        // id tracks the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.img_book;
            RoundImageView imgBook = ViewBindings.findChildViewById(rootView, id);
            if (imgBook == null) {
                break missingId;
            }

            id = R.id.img_is_buy;
            TextView imgIsBuy = ViewBindings.findChildViewById(rootView, id);
            if (imgIsBuy == null) {
                break missingId;
            }

            id = R.id.reBook;
            RelativeLayout reBook = ViewBindings.findChildViewById(rootView, id);
            if (reBook == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; any other root type throws ClassCastException at
            // this point.
            return new ItemHbBookListBinding((LinearLayout) rootView, imgBook, imgIsBuy, reBook,
                    tvTitle);
        }
        // id is the ID whose lookup came back null. For a root lacking reBook, the exception
        // message ends in id/reBook.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_e_book_home_page layout to typed fields. inflate builds the view tree and may add
 * it to a parent, then passes it to bind. bind looks up four child views by ID and either wraps
 * them with the root in a new instance or throws a NullPointerException naming the first ID it
 * could not find. The root must be a LinearLayout, and the fields cannot be reassigned, so each
 * inflated view needs its own binding.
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

public final class ItemEBookHomePageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundImageView imgBook;

    /**
     * Typed as a TextView; bind finds it under R.id.img_download_success.
     */
    @NonNull
    public final TextView imgDownloadSuccess;

    @NonNull
    public final RelativeLayout reBook;

    @NonNull
    public final TextView tvTitle;

    private ItemEBookHomePageBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView imgBook,
            @NonNull TextView imgDownloadSuccess, @NonNull RelativeLayout reBook,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgBook = imgBook;
        this.imgDownloadSuccess = imgDownloadSuccess;
        this.reBook = reBook;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEBookHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEBookHomePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets it supply layout params for the root without attaching
        // it. Attaching happens only below, so when attachToParent is true, parent must not be
        // null or addView throws.
        View root = inflater.inflate(R.layout.item_e_book_home_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEBookHomePageBinding bind(@NonNull View rootView) {
        // id tracks the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.img_book;
            RoundImageView imgBook = ViewBindings.findChildViewById(rootView, id);
            if (imgBook == null) {
                break missingId;
            }

            id = R.id.img_download_success;
            TextView imgDownloadSuccess = ViewBindings.findChildViewById(rootView, id);
            if (imgDownloadSuccess == null) {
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

            // The cast needs the layout's root to be a LinearLayout; any other root type makes
            // this throw ClassCastException.
            return new ItemEBookHomePageBinding((LinearLayout) rootView, imgBook,
                    imgDownloadSuccess, reBook, tvTitle);
        }
        // Reached only by a break, so id holds the first of the four IDs, in lookup order, that
        // had no matching view. For example, a layout lacking tv_title gives a message ending in
        // id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

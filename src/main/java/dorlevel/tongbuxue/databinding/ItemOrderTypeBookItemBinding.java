/*
 * Binds the item_order_type_book_item layout: a RelativeLayout root, a RoundImageView and two
 * TextViews, exposed as final fields. inflate builds the tree and passes it to bind, which finds
 * the three children by ID and throws a NullPointerException naming the first one absent.
 * reOrderBookItem is not a child at all but the root itself, so it and getRoot return the same
 * object.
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

public final class ItemOrderTypeBookItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundImageView imgOrderIcon;

    @NonNull
    public final RelativeLayout reOrderBookItem;

    @NonNull
    public final TextView tvOrderDetailsTitle;

    @NonNull
    public final TextView tvOrderTermOfValidity;

    /**
     * Private, so instances exist only after bind has found every child.
     */
    private ItemOrderTypeBookItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundImageView imgOrderIcon, @NonNull RelativeLayout reOrderBookItem,
            @NonNull TextView tvOrderDetailsTitle, @NonNull TextView tvOrderTermOfValidity) {
        this.rootView = rootView;
        this.imgOrderIcon = imgOrderIcon;
        this.reOrderBookItem = reOrderBookItem;
        this.tvOrderDetailsTitle = tvOrderDetailsTitle;
        this.tvOrderTermOfValidity = tvOrderTermOfValidity;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderTypeBookItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderTypeBookItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment, when requested, happens after inflation and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_order_type_book_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderTypeBookItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the last ID searched, so on a break it names the view that was not
        // found.
        missingId: {
            id = R.id.img_order_icon;
            RoundImageView imgOrderIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgOrderIcon == null) {
                break missingId;
            }

            // The root is bound directly with no ID lookup, so id is not updated here; the cast
            // runs before the two TextView lookups, so a root that is not a RelativeLayout throws
            // ClassCastException even when those views are absent.
            RelativeLayout reOrderBookItem = (RelativeLayout) rootView;

            id = R.id.tv_order_details_title;
            TextView tvOrderDetailsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDetailsTitle == null) {
                break missingId;
            }

            id = R.id.tv_order_term_of_validity;
            TextView tvOrderTermOfValidity = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTermOfValidity == null) {
                break missingId;
            }

            // rootView and reOrderBookItem are passed as the same object, so the root field and
            // reOrderBookItem refer to one view.
            return new ItemOrderTypeBookItemBinding((RelativeLayout) rootView, imgOrderIcon,
                reOrderBookItem, tvOrderDetailsTitle, tvOrderTermOfValidity);
        }
        // Reports the resource name of the failing ID, for example one ending in
        // id/tv_order_term_of_validity.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

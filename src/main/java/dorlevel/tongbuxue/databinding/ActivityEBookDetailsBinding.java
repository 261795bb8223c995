/*
 * Holds direct references to the views of the activity_e_book_details layout, so callers do not
 * repeat ID lookups. A caller either inflates the layout through one of the inflate overloads or
 * passes an already inflated root to bind. Both routes end in bind, which resolves each required
 * child by ID in a fixed order and calls the private constructor only after every lookup has
 * succeeded. The resulting holder has final fields that stay valid for as long as that view
 * hierarchy lives. If any required child is absent, bind throws instead of returning a partly
 * filled binding.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import dorlevel.tongbuxue.R;

/**
 * A view binding class for the layout activity_e_book_details.xml.
 */
@SuppressWarnings("ALL")
public final class ActivityEBookDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same object as linearLayoutParent,
     * because bind casts the root for both.
     */
    private final LinearLayout rootView;

    public final DrawerLayout drawerLayout;

    public final ImageView imgBack;

    public final LinearLayout linearLayoutParent;

    public final RecyclerView rlTitle;

    public final TextView tvIsBookshelf;

    public final TextView tvPage;

    public final TextView tvTopic;

    public final View view;

    public final ViewPager vp;

    /**
     * Only bind calls this constructor, and only once every lookup has returned non-null, so no
     * public field of an instance is ever null.
     */
    private ActivityEBookDetailsBinding(LinearLayout rootView, DrawerLayout drawerLayout,
            ImageView imgBack, LinearLayout linearLayoutParent, RecyclerView rlTitle,
            TextView tvIsBookshelf, TextView tvPage, TextView tvTopic, View view, ViewPager vp) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.imgBack = imgBack;
        this.linearLayoutParent = linearLayoutParent;
        this.rlTitle = rlTitle;
        this.tvIsBookshelf = tvIsBookshelf;
        this.tvPage = tvPage;
        this.tvTopic = tvTopic;
        this.view = view;
        this.vp = vp;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false, so the inflater returns the layout's own root rather than
        // parent, and the explicit addView below does the attaching. When attachToParent is true,
        // parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_e_book_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEBookDetailsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its ID in id before searching, so a break leaves id naming the first
        // view not found. For example, if tv_page is absent, the drawerLayout, imgBack, rl_title
        // and tvIsBookshelf lookups succeed, the block exits at tv_page, and tv_topic, view and vp
        // are never searched.
        missingId: {
            id = R.id.drawerLayout;
            // ViewBindings.findChildViewById searches beneath the root, not the root view itself.
            DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
            if (drawerLayout == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            // The root needs no lookup and is cast directly. A root that is not a LinearLayout
            // makes this line throw ClassCastException.
            LinearLayout linearLayoutParent = (LinearLayout) rootView;

            id = R.id.rl_title;
            RecyclerView rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tvIsBookshelf;
            TextView tvIsBookshelf = ViewBindings.findChildViewById(rootView, id);
            if (tvIsBookshelf == null) {
                break missingId;
            }

            id = R.id.tv_page;
            TextView tvPage = ViewBindings.findChildViewById(rootView, id);
            if (tvPage == null) {
                break missingId;
            }

            id = R.id.tv_topic;
            TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvTopic == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            return new ActivityEBookDetailsBinding((LinearLayout) rootView, drawerLayout, imgBack,
                    linearLayoutParent, rlTitle, tvIsBookshelf, tvPage, tvTopic, view, vp);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // identifies the missing view instead of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

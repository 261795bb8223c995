/*
 * Binds the layout_words_book_collect layout, a FrameLayout root holding a RecyclerView and a
 * TextView. inflate builds the tree and passes it to bind, which finds both children by id and
 * returns the binding, or throws a NullPointerException naming the first id not found. getRoot
 * hands back the root for callers to attach.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class LayoutWordsBookCollectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvEmpty;

    private LayoutWordsBookCollectBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWordsBookCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWordsBookCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout params since attach is false; attaching below needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_words_book_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWordsBookCollectBinding bind(@NonNull View rootView) {
        // On the first missing child, break out and report its id.
        int id;
        // recyclerView is searched first, so when both children are absent the message names
        // recyclerView and tv_empty is not checked.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only here, so another root type throws
            // ClassCastException after both lookups succeed.
            return new LayoutWordsBookCollectBinding((FrameLayout) rootView, recyclerView, tvEmpty);
        }
        // Reached only through a break; id holds the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

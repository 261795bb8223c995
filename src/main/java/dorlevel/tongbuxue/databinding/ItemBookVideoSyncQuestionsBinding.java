/*
 * Binds the item_book_video_sync_questions layout, whose LinearLayout root holds a RelativeLayout
 * reParent and a TextView tvName. The inflate overloads create the tree and hand it to bind. bind
 * requires both children and throws a NullPointerException naming the first one it cannot find.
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

public final class ItemBookVideoSyncQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout reParent;

  @NonNull
  public final TextView tvName;

  private ItemBookVideoSyncQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout reParent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.reParent = reParent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookVideoSyncQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params derived from a parent and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookVideoSyncQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_video_sync_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookVideoSyncQuestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run re_parent first, then tv_name; if both are missing, only re_parent is
      // reported, because the first break ends the block.
      id = R.id.re_parent;
      RelativeLayout reParent = ViewBindings.findChildViewById(rootView, id);
      if (reParent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting rootView limits bind to layouts whose root is a LinearLayout; a root of any other
      // type throws ClassCastException at this line.
      return new ItemBookVideoSyncQuestionsBinding((LinearLayout) rootView, reParent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

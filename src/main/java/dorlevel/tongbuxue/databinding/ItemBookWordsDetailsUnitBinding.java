/*
 * Binds the item_book_words_details_unit layout, whose LinearLayout root holds a lock ImageView, a
 * RecyclerView, a RelativeLayout and title and subtitle TextViews. Callers get the binding from
 * inflate, or from bind on an already inflated root, and read the views through the final public
 * fields. The RecyclerView is only located here; nothing in this class sets its adapter or layout
 * manager.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class ItemBookWordsDetailsUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemBookWordsDetailsUnitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLock, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgLock = imgLock;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookWordsDetailsUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the root detached and without
    // layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookWordsDetailsUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than by the inflater, so a true value adds the root
    // through parent.addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_book_words_details_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookWordsDetailsUnitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgLock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The RecyclerView is required like the other children: a layout without this id fails to
      // bind even when every other view is present.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBookWordsDetailsUnitBinding((LinearLayout) rootView, imgLock, recyclerView,
          relativeLayout, tvSubtitle, tvTitle);
    }
    // Reached only through a break, so id names the missing view; for example, a layout lacking
    // tvSubtitle reports that name after imgLock, recyclerView and relativeLayout have resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

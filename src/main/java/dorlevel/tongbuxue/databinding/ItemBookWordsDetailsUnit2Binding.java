/*
 * Provides typed access to the item_book_words_details_unit2 layout: a lock ImageView, a nested
 * LinearLayout, a RelativeLayout and two TextViews beneath a LinearLayout root. A binding comes
 * either from inflate, which builds the tree and calls bind, or from bind directly on an existing
 * root. bind resolves the five children in the order they are declared and constructs the binding
 * only when all of them are present, so the public fields need no null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class ItemBookWordsDetailsUnit2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvOpenBook;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which makes sure every argument was found in the
   * view tree.
   */
  private ItemBookWordsDetailsUnit2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLock, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvOpenBook,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgLock = imgLock;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.tvOpenBook = tvOpenBook;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookWordsDetailsUnit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookWordsDetailsUnit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_words_details_unit2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookWordsDetailsUnit2Binding bind(@NonNull View rootView) {
    int id;
    // missingId is a labeled block: each failed lookup breaks out of it to the error path below,
    // while success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.imgLock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tvOpenBook;
      TextView tvOpenBook = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBook == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBookWordsDetailsUnit2Binding((LinearLayout) rootView, imgLock, linearLayout,
          relativeLayout, tvOpenBook, tvTitle);
    }
    // The message is built from the last id assigned; for example, if imgLock and linearLayout are
    // found but relativeLayout is not, it names relativeLayout's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into the item_book_questions_sync_video layout: a LinearLayout root with
 * a RoundImageView icon, an ImageView, a RelativeLayout and a book-name TextView. Callers either
 * inflate the layout through one of the inflate overloads or pass an already inflated root to
 * bind, which resolves the four children by id in declaration order. Every field is final and set
 * only by the private constructor, so the binding does not change once built.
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
import dorlevel.tongbuxue.weight.RoundImageView;

public final class ItemBookQuestionsSyncVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgBookIcon;

  @NonNull
  public final ImageView imgVideoOrRead;

  @NonNull
  public final RelativeLayout reParent;

  @NonNull
  public final TextView tvBookName;

  private ItemBookQuestionsSyncVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imgBookIcon, @NonNull ImageView imgVideoOrRead,
      @NonNull RelativeLayout reParent, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.imgBookIcon = imgBookIcon;
    this.imgVideoOrRead = imgVideoOrRead;
    this.reParent = reParent;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookQuestionsSyncVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookQuestionsSyncVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false so it can read the parent's layout params without adding the
    // view; the explicit addView below does the attaching, and passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_book_questions_sync_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookQuestionsSyncVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_book_icon;
      // findChildViewById is generic, so its result is assigned to RoundImageView without a cast;
      // a view with this id but an unrelated type would fail with ClassCastException at this
      // assignment.
      RoundImageView imgBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBookIcon == null) {
        break missingId;
      }

      id = R.id.imgVideoOrRead;
      ImageView imgVideoOrRead = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoOrRead == null) {
        break missingId;
      }

      id = R.id.re_parent;
      RelativeLayout reParent = ViewBindings.findChildViewById(rootView, id);
      if (reParent == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      return new ItemBookQuestionsSyncVideoBinding((LinearLayout) rootView, imgBookIcon,
          imgVideoOrRead, reParent, tvBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

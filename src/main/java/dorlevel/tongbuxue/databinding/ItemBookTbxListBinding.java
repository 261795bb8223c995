/*
 * Binds item_book_tbx_list, a LinearLayout row holding a cover image, two status images, a
 * RelativeLayout and several TextViews. The inflate overloads inflate the layout, attach it to the
 * parent only when asked, and pass the root to bind. bind finds the nine required children in
 * declaration order and stops at the first one missing, reporting its resource name. The private
 * constructor only stores references, so every instance holds the nine views that bind found.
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

public final class ItemBookTbxListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout element must be the app's RoundImageView or a subclass; otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView imgBookIcon;

  @NonNull
  public final ImageView imgIsDownloaded;

  @NonNull
  public final ImageView imgVideoOrRead;

  @NonNull
  public final RelativeLayout reParent;

  @NonNull
  public final TextView tvAddBookshelf;

  @NonNull
  public final TextView tvBookName;

  /**
   * Although the name begins with tv, this field is an ImageView, so text setters are not
   * available on it, and the layout must declare an ImageView for this id.
   */
  @NonNull
  public final ImageView tvBuy;

  @NonNull
  public final TextView tvHintSVip;

  @NonNull
  public final TextView tvPlayCount;

  /**
   * Private; bind is its only caller, so no field is null once construction completes.
   */
  private ItemBookTbxListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imgBookIcon, @NonNull ImageView imgIsDownloaded,
      @NonNull ImageView imgVideoOrRead, @NonNull RelativeLayout reParent,
      @NonNull TextView tvAddBookshelf, @NonNull TextView tvBookName, @NonNull ImageView tvBuy,
      @NonNull TextView tvHintSVip, @NonNull TextView tvPlayCount) {
    this.rootView = rootView;
    this.imgBookIcon = imgBookIcon;
    this.imgIsDownloaded = imgIsDownloaded;
    this.imgVideoOrRead = imgVideoOrRead;
    this.reParent = reParent;
    this.tvAddBookshelf = tvAddBookshelf;
    this.tvBookName = tvBookName;
    this.tvBuy = tvBuy;
    this.tvHintSVip = tvHintSVip;
    this.tvPlayCount = tvPlayCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookTbxListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the row's root are not resolved into layout params
    // until the row is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookTbxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the row's own root, which bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_book_tbx_list, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookTbxListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves the block before the return, so reaching the constructor means all nine
    // lookups succeeded.
    missingId: {
      id = R.id.imgBookIcon;
      RoundImageView imgBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBookIcon == null) {
        break missingId;
      }

      id = R.id.imgIsDownloaded;
      ImageView imgIsDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (imgIsDownloaded == null) {
        break missingId;
      }

      id = R.id.imgVideoOrRead;
      ImageView imgVideoOrRead = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoOrRead == null) {
        break missingId;
      }

      id = R.id.reParent;
      RelativeLayout reParent = ViewBindings.findChildViewById(rootView, id);
      if (reParent == null) {
        break missingId;
      }

      id = R.id.tvAddBookshelf;
      TextView tvAddBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBookshelf == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      // findChildViewById is generic, so a layout element of the wrong class for this id throws
      // ClassCastException here, not the missing-view error.
      ImageView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvHintSVip;
      TextView tvHintSVip = ViewBindings.findChildViewById(rootView, id);
      if (tvHintSVip == null) {
        break missingId;
      }

      id = R.id.tvPlayCount;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemBookTbxListBinding((LinearLayout) rootView, imgBookIcon, imgIsDownloaded,
          imgVideoOrRead, reParent, tvAddBookshelf, tvBookName, tvBuy, tvHintSVip, tvPlayCount);
    }
    // If only tvPlayCount is absent, the first eight lookups pass, id is left at R.id.tvPlayCount,
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

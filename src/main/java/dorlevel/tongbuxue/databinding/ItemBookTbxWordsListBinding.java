/*
 * Maps the item_book_tbx_words_list layout onto seven typed fields: a RoundImageView icon, a
 * RelativeLayout and five TextViews, all under a LinearLayout root. Inflation and binding are
 * separate steps, so the same bind routine serves both freshly inflated views and roots created
 * elsewhere. bind walks the children one by one and stops at the first one that is absent.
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

public final class ItemBookTbxWordsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvAddBookshelf;

  @NonNull
  public final TextView tvErrorWords;

  @NonNull
  public final TextView tvOpenBook;

  @NonNull
  public final TextView tvSumWordsCount;

  @NonNull
  public final TextView tvTitle;

  private ItemBookTbxWordsListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView icon, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvAddBookshelf, @NonNull TextView tvErrorWords,
      @NonNull TextView tvOpenBook, @NonNull TextView tvSumWordsCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.relativeLayout = relativeLayout;
    this.tvAddBookshelf = tvAddBookshelf;
    this.tvErrorWords = tvErrorWords;
    this.tvOpenBook = tvOpenBook;
    this.tvSumWordsCount = tvSumWordsCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookTbxWordsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookTbxWordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred: the inflater only borrows parent for its layout params, and the root
    // is added afterwards when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_book_tbx_words_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookTbxWordsListBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that, on any break, it still holds the id that failed;
    // the seventh check, for tvTitle, is reached only after the first six lookups succeed.
    int id;
    missingId: {
      id = R.id.icon;
      RoundImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tvAddBookshelf;
      TextView tvAddBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBookshelf == null) {
        break missingId;
      }

      id = R.id.tvErrorWords;
      TextView tvErrorWords = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorWords == null) {
        break missingId;
      }

      id = R.id.tvOpenBook;
      TextView tvOpenBook = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBook == null) {
        break missingId;
      }

      id = R.id.tvSumWordsCount;
      TextView tvSumWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSumWordsCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor runs only once every lookup has returned non-null, so no field of a built
      // binding is null.
      return new ItemBookTbxWordsListBinding((LinearLayout) rootView, icon, relativeLayout,
          tvAddBookshelf, tvErrorWords, tvOpenBook, tvSumWordsCount, tvTitle);
    }
    // getResourceName turns the failing numeric id into its resource name for the message; for
    // example, if icon, relativeLayout and tvAddBookshelf are found but tvErrorWords is not, the
    // message names tvErrorWords.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a details layout, rooted in a LinearLayout, to typed fields for a round icon, two images,
 * a list view, text views and a plain view. The inflate overloads delegate to bind, which looks up
 * each required child by ID in order and throws, naming the first one missing. One field,
 * llParent, is not a child at all but the root itself, so bind takes it from the root by a cast
 * instead of looking it up.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.MyListView;
import dorlevel.tongbuxue.weight.RoundImageView;

public final class ActivityWordsBookDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIsDownloaded;

  /**
   * MyListView is a view class of this app; the binding only holds the reference.
   */
  @NonNull
  public final MyListView listView;

  /**
   * Same object as rootView; both are set from the one cast root in bind.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvAddBookshelf;

  @NonNull
  public final TextView tvClickCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private ActivityWordsBookDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView icon, @NonNull ImageView imgBack, @NonNull ImageView imgIsDownloaded,
      @NonNull MyListView listView, @NonNull LinearLayout llParent,
      @NonNull TextView tvAddBookshelf, @NonNull TextView tvClickCount, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.icon = icon;
    this.imgBack = imgBack;
    this.imgIsDownloaded = imgIsDownloaded;
    this.listView = listView;
    this.llParent = llParent;
    this.tvAddBookshelf = tvAddBookshelf;
    this.tvClickCount = tvClickCount;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordsBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordsBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent but attaching stays manual, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_words_book_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordsBookDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID so that a break leaves id naming the missing view; with
      // icon and img_back present but img_is_downloaded absent, the message names
      // img_is_downloaded.
      id = R.id.icon;
      RoundImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_is_downloaded;
      ImageView imgIsDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (imgIsDownloaded == null) {
        break missingId;
      }

      id = R.id.listView;
      MyListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // No lookup or null check here: llParent is the root view itself, so it cannot be missing,
      // and the cast assumes the root is a LinearLayout.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tvAddBookshelf;
      TextView tvAddBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBookshelf == null) {
        break missingId;
      }

      id = R.id.tvClickCount;
      TextView tvClickCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClickCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // llParent is passed twice, once as the root returned by getRoot and once as the public
      // field.
      return new ActivityWordsBookDetailsBinding(llParent, icon, imgBack, imgIsDownloaded, listView,
          llParent, tvAddBookshelf, tvClickCount, tvTitle, view);
    }
    // Converts the failing ID into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

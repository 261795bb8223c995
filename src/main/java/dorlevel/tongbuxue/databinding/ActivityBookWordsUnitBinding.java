/*
 * Gives typed access to the root and eight views of the activity_book_words_unit layout, among
 * them a RoundImageView and a RecyclerView. inflate creates the tree and passes it to bind. bind
 * finds each required child by id and calls the private constructor only when none is missing;
 * otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.RoundImageView;

public final class ActivityBookWordsUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Project view type RoundImageView; the layout's icon view must be one, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddBookshelf;

  @NonNull
  public final TextView tvClickCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private ActivityBookWordsUnitBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView icon, @NonNull ImageView imgBack, @NonNull LinearLayout llParent,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAddBookshelf,
      @NonNull TextView tvClickCount, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.icon = icon;
    this.imgBack = imgBack;
    this.llParent = llParent;
    this.recyclerView = recyclerView;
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
  public static ActivityBookWordsUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookWordsUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the inflated root as the return value; parent, when given, still sets its
    // layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_book_words_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookWordsUnitBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup underway, read by the error path after a break.
    int id;
    missingId: {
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

      // Root cast after icon and img_back are checked, so a missing icon is reported before a
      // wrong root type would raise ClassCastException here.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Ids in this layout mix styles: img_back above, camel case from here on, each matching the
      // layout exactly.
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

      // Reached only after all seven child lookups succeed; llParent is the root argument again.
      return new ActivityBookWordsUnitBinding((LinearLayout) rootView, icon, imgBack, llParent,
          recyclerView, tvAddBookshelf, tvClickCount, tvTitle, view);
    }
    // Example: with icon, img_back and recyclerView found but tvAddBookshelf absent, id is
    // R.id.tvAddBookshelf and its full name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

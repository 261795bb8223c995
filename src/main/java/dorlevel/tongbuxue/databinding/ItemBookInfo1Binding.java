/*
 * Binds the views of the item_book_info1 layout to typed fields, so callers can reach its image
 * and text children without repeated lookups. Both inflate overloads build the layout and pass its
 * root to bind. bind looks up each required child by id and builds the binding only when all of
 * them are found; if one is missing it throws a NullPointerException that names that id.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class ItemBookInfo1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDisplay;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemBookInfo1Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDisplay, @NonNull RelativeLayout rlRoot,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivDisplay = ivDisplay;
    this.rlRoot = rlRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; attaching
    // happens below, and passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_book_info1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookInfo1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDisplay;
      AppCompatImageView ivDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplay == null) {
        break missingId;
      }

      // rlRoot is not looked up by id: it is the root cast to RelativeLayout, so rlRoot and
      // getRoot() return the same object, and a root of any other type throws ClassCastException
      // here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemBookInfo1Binding((RelativeLayout) rootView, ivDisplay, rlRoot, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

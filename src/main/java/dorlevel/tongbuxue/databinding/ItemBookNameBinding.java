/*
 * Wraps the item_book_name layout and exposes its RelativeLayout root, the tv_name text view and
 * the viewTag view as final fields. The inflate overloads create the view tree and pass its root
 * to bind. bind checks the children in a fixed order and returns a binding only when every one of
 * them is present.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class ItemBookNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View viewTag;

  private ItemBookNameBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView tvName,
      @NonNull View viewTag) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookNameBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view; for example,
    // if tv_name is found but viewTag is not, the exception message gives viewTag's resource name.
    int id;
    missingId: {
      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewTag;
      View viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      // The root cast runs only after every child has been found, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than with the missing-view exception.
      return new ItemBookNameBinding((RelativeLayout) rootView, tvName, viewTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

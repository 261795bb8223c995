/*
 * Wraps the item_phonics_book layout; the binding holds only its RelativeLayout root, since no
 * child views are bound. Both inflate overloads finish in bind, which checks the view for null and
 * casts it.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dorlevel.tongbuxue.R;

public final class ItemPhonicsBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemPhonicsBookBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhonicsBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhonicsBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. When attachToParent is
    // true, the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.item_phonics_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhonicsBookBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPhonicsBookBinding((RelativeLayout) rootView);
  }
}

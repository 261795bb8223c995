/*
 * Binds item_category_book, a layout consisting solely of the app's RoundImageView, which serves
 * both as root and as imgBook. bind checks only for null and casts, so a root that is not a
 * RoundImageView throws ClassCastException. Both inflate overloads funnel into bind after optional
 * attachment.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.RoundImageView;

public final class ItemCategoryBookBinding implements ViewBinding {
  @NonNull
  private final RoundImageView rootView;

  @NonNull
  public final RoundImageView imgBook;

  private ItemCategoryBookBinding(@NonNull RoundImageView rootView,
      @NonNull RoundImageView imgBook) {
    this.rootView = rootView;
    this.imgBook = imgBook;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the RoundImageView itself, which bind casts.
    View root = inflater.inflate(R.layout.item_category_book, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBookBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", since the annotation has no runtime
    // effect.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // imgBook and rootView are one object; getRoot and imgBook return the same view.
    RoundImageView imgBook = (RoundImageView) rootView;

    return new ItemCategoryBookBinding((RoundImageView) rootView, imgBook);
  }
}

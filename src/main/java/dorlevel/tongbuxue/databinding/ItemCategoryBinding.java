/*
 * Binds item_category, whose root TextView is also its only field. Because bind performs no
 * lookups, the only failures are a null argument or a root of another class. inflate inflates
 * without attaching, adds the view to the parent on request, and delegates to bind.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dorlevel.tongbuxue.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCategory;

  private ItemCategoryBinding(@NonNull TextView rootView, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the TextView itself; bind casts it and would
    // fail on a parent.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Guards at runtime what the annotation only declares: a null root fails with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvCategory and rootView reference the same view, so the row has exactly one widget to
    // update.
    TextView tvCategory = (TextView) rootView;

    return new ItemCategoryBinding((TextView) rootView, tvCategory);
  }
}

/*
 * Binds item_apk_update, a layout whose root is a single TextView that is also its only bound
 * view. bind does no child lookups, so no missing-view error is possible. A root of another class
 * fails with ClassCastException instead, and inflate delegates to bind as in the other bindings.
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

public final class ItemApkUpdateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDetails;

  private ItemApkUpdateBinding(@NonNull TextView rootView, @NonNull TextView tvDetails) {
    this.rootView = rootView;
    this.tvDetails = tvDetails;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApkUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApkUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the TextView itself and not the parent.
    View root = inflater.inflate(R.layout.item_apk_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApkUpdateBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime. This check makes a null argument fail with the
    // message "rootView" instead of deeper in the method.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvDetails and rootView are the same object, so changing text through either field affects
    // the one view.
    TextView tvDetails = (TextView) rootView;

    return new ItemApkUpdateBinding((TextView) rootView, tvDetails);
  }
}

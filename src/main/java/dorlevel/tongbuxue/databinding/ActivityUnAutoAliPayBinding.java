/*
 * Binds its layout to a holder for a title bar and a plain view under a LinearLayout root. inflate
 * builds the tree and hands the root to bind, which checks both ids in order and builds the holder
 * only when both are found.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.TitleBarView;

public final class ActivityUnAutoAliPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final View view;

  /**
   * Private, so a holder is only made after bind has found both children.
   */
  private ActivityUnAutoAliPayBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarView titleBarView, @NonNull View view) {
    this.rootView = rootView;
    this.titleBarView = titleBarView;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnAutoAliPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnAutoAliPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_un_auto_ali_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnAutoAliPayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      // Checked first, so when both children are missing the error names title_bar_view.
      id = R.id.title_bar_view;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Both lookups succeeded here. The cast requires the layout's top element to be a
      // LinearLayout.
      return new ActivityUnAutoAliPayBinding((LinearLayout) rootView, titleBarView, view);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

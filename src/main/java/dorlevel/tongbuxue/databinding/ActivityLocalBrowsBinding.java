/*
 * Binds the activity_local_brows layout to three children: a RelativeLayout, a TitleBarView and a
 * plain View. inflate builds the tree and calls bind. bind looks each child up by ID and wraps
 * them with the LinearLayout root. A null lookup throws a NullPointerException naming the missing
 * ID.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.TitleBarView;

public final class ActivityLocalBrowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed RelativeLayout; bind finds it under R.id.linearLayout and assigns it with that type.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final View view;

  private ActivityLocalBrowsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout linearLayout, @NonNull TitleBarView titleBarView,
      @NonNull View view) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.titleBarView = titleBarView;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalBrowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalBrowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_local_brows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalBrowsBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one is reported by its resource name.
    int id;
    // A break leaves id at the failed lookup. With linearLayout present but title_bar_view absent,
    // id is R.id.title_bar_view at the throw.
    missingId: {
      id = R.id.linearLayout;
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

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

      // The cast requires a LinearLayout root, otherwise ClassCastException.
      return new ActivityLocalBrowsBinding((LinearLayout) rootView, linearLayout, titleBarView,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

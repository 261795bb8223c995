/*
 * Binds the activity_account layout's title bar, two text views and one plain view to final
 * fields. inflate inflates the layout and hands the root to bind, which checks each ID in turn and
 * builds the instance only when all four are found; otherwise it throws a NullPointerException
 * naming the first missing one.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.TitleBarView;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final View view;

  private ActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarView titleBarView, @NonNull TextView tvConfirm, @NonNull TextView tvContext,
      @NonNull View view) {
    this.rootView = rootView;
    this.titleBarView = titleBarView;
    this.tvConfirm = tvConfirm;
    this.tvContext = tvContext;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookup order is title_bar_view, tv_confirm, tv_context, view; when several are missing, only
    // the first in this order is reported.
    missingId: {
      id = R.id.title_bar_view;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_context;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout, matching getRoot's return type.
      return new ActivityAccountBinding((LinearLayout) rootView, titleBarView, tvConfirm,
          tvContext, view);
    }
    // getResourceName turns the numeric id into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

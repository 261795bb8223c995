/*
 * Binds the activity_update_name layout to a holder for a custom edit text, a line view, a title
 * bar, a confirm text view and a plain view under a LinearLayout root. inflate creates the tree
 * and routes it through bind. bind checks the five ids in a fixed order and either returns a
 * holder with all five set or throws naming the first id it could not find.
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
import dorlevel.tongbuxue.weight.CustomEditText;
import dorlevel.tongbuxue.weight.TitleBarView;

public final class ActivityUpdateNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText edtName;

  @NonNull
  public final View lineMobile;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View view;

  /**
   * Private, so the five child references reach the holder only through bind's checked lookups.
   */
  private ActivityUpdateNameBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText edtName, @NonNull View lineMobile,
      @NonNull TitleBarView titleBarView, @NonNull TextView tvConfirm, @NonNull View view) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.lineMobile = lineMobile;
    this.titleBarView = titleBarView;
    this.tvConfirm = tvConfirm;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards only on request. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_update_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNameBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      // edt_name is looked up first, so if it is missing it is the id reported even when later
      // ones are missing too.
      id = R.id.edt_name;
      CustomEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.line_mobile;
      View lineMobile = ViewBindings.findChildViewById(rootView, id);
      if (lineMobile == null) {
        break missingId;
      }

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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast needs a LinearLayout at the top of
      // the layout.
      return new ActivityUpdateNameBinding((LinearLayout) rootView, edtName, lineMobile,
          titleBarView, tvConfirm, view);
    }
    // Gives the resource name of the id that broke out, for example one ending in id/line_mobile
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

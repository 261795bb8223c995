/*
 * Binds the dialog_multiple_protocols layout, exposing a close image and four text views inside a
 * RelativeLayout root. Both inflate overloads route through bind, which checks the five children
 * in a fixed order, returns a binding only when all are found and otherwise throws naming the
 * first missing id. Because fields are final and public, callers read views straight from the
 * binding without any further lookups.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class DialogMultipleProtocolsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvHyFwXy;

  @NonNull
  public final TextView tvJcZdXfFw;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZdXfFwXy;

  /**
   * Private; the only caller is bind, which passes views already confirmed non-null.
   */
  private DialogMultipleProtocolsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull TextView tvHyFwXy, @NonNull TextView tvJcZdXfFw,
      @NonNull TextView tvTitle, @NonNull TextView tvZdXfFwXy) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvHyFwXy = tvHyFwXy;
    this.tvJcZdXfFw = tvJcZdXfFw;
    this.tvTitle = tvTitle;
    this.tvZdXfFwXy = tvZdXfFwXy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultipleProtocolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultipleProtocolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the layout root for bind; with attachToParent true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_multiple_protocols, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultipleProtocolsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvHyFwXy;
      TextView tvHyFwXy = ViewBindings.findChildViewById(rootView, id);
      if (tvHyFwXy == null) {
        break missingId;
      }

      id = R.id.tvJcZdXfFw;
      TextView tvJcZdXfFw = ViewBindings.findChildViewById(rootView, id);
      if (tvJcZdXfFw == null) {
        break missingId;
      }

      // This uses R.id.tvTitle, a different id from the tv_title looked up by other bindings here,
      // so the layout must declare the camel-case form.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZdXfFwXy;
      TextView tvZdXfFwXy = ViewBindings.findChildViewById(rootView, id);
      if (tvZdXfFwXy == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout's root is another type.
      return new DialogMultipleProtocolsBinding((RelativeLayout) rootView, imgClose, tvHyFwXy,
          tvJcZdXfFw, tvTitle, tvZdXfFwXy);
    }
    // If only tvZdXfFwXy is absent, the first four checks pass and the exception names that id,
    // the last one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

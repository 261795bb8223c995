/*
 * Holds typed references to the title bar, confirm text, three hint texts and a plain view in the
 * activity_pay_call_back layout, whose root is a LinearLayout. The inflate methods inflate the
 * layout and hand it to bind. bind resolves six ids in order and builds the binding only if all
 * are present; otherwise it throws with the name of the first id that is missing.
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

public final class ActivityPayCallBackBinding implements ViewBinding {
  /**
   * Exposed as a LinearLayout through getRoot, so bind's cast requires that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHintSuccess;

  @NonNull
  public final TextView tvHintSuccessDataTxt;

  @NonNull
  public final TextView tvHintSuccessDataValue;

  @NonNull
  public final View view;

  private ActivityPayCallBackBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarView titleBarView, @NonNull TextView tvConfirm,
      @NonNull TextView tvHintSuccess, @NonNull TextView tvHintSuccessDataTxt,
      @NonNull TextView tvHintSuccessDataValue, @NonNull View view) {
    this.rootView = rootView;
    this.titleBarView = titleBarView;
    this.tvConfirm = tvConfirm;
    this.tvHintSuccess = tvHintSuccess;
    this.tvHintSuccessDataTxt = tvHintSuccessDataTxt;
    this.tvHintSuccessDataValue = tvHintSuccessDataValue;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayCallBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayCallBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view separately, rather than passing true, keeps root as the layout root that
    // bind casts; passing true would make LayoutInflater return parent instead.
    View root = inflater.inflate(R.layout.activity_pay_call_back, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayCallBackBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // Order decides which id the error names: with both title_bar_view and tv_confirm absent,
      // title_bar_view is reported.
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

      id = R.id.tv_hint_success;
      TextView tvHintSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvHintSuccess == null) {
        break missingId;
      }

      id = R.id.tv_hint_success_data_txt;
      TextView tvHintSuccessDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvHintSuccessDataTxt == null) {
        break missingId;
      }

      id = R.id.tv_hint_success_data_value;
      TextView tvHintSuccessDataValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHintSuccessDataValue == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Cast runs after the six lookups; a root of another type throws ClassCastException.
      return new ActivityPayCallBackBinding((LinearLayout) rootView, titleBarView, tvConfirm,
          tvHintSuccess, tvHintSuccessDataTxt, tvHintSuccessDataValue, view);
    }
    // Example message: "Missing required view with ID: dorlevel.tongbuxue:id/tv_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

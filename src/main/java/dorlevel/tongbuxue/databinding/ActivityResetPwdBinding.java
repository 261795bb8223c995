/*
 * Wraps the activity_reset_pwd layout in typed, non-null view fields. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up thirteen child views by ID, in a fixed
 * order, and passes them with the root to the private constructor. An instance exists only if
 * every lookup succeeded. A missing view makes bind throw a NullPointerException that names the
 * resource, so callers never receive a partly filled binding.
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
import dorlevel.tongbuxue.weight.CustomEditText;
import dorlevel.tongbuxue.weight.RoundImageView;

public final class ActivityResetPwdBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to RelativeLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditText edtCode;

  @NonNull
  public final CustomEditText edtMobile;

  @NonNull
  public final CustomEditText edtPwd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgShowPwd;

  @NonNull
  public final View lineCode;

  @NonNull
  public final View lineMobile;

  @NonNull
  public final View linePwd;

  @NonNull
  public final RoundImageView loginIcon;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvUpdatePwd;

  @NonNull
  public final View view;

  /**
   * Private, so the only way to get an instance is through bind once all lookups have passed. It
   * stores references and checks nothing itself.
   */
  private ActivityResetPwdBinding(@NonNull RelativeLayout rootView, @NonNull CustomEditText edtCode,
      @NonNull CustomEditText edtMobile, @NonNull CustomEditText edtPwd,
      @NonNull ImageView imgBack, @NonNull ImageView imgShowPwd, @NonNull View lineCode,
      @NonNull View lineMobile, @NonNull View linePwd, @NonNull RoundImageView loginIcon,
      @NonNull TextView tvCode, @NonNull TextView tvConfirm, @NonNull TextView tvUpdatePwd,
      @NonNull View view) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.edtMobile = edtMobile;
    this.edtPwd = edtPwd;
    this.imgBack = imgBack;
    this.imgShowPwd = imgShowPwd;
    this.lineCode = lineCode;
    this.lineMobile = lineMobile;
    this.linePwd = linePwd;
    this.loginIcon = loginIcon;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
    this.tvUpdatePwd = tvUpdatePwd;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted. LayoutInflater returns the
    // parent rather than the layout root when it attaches, and bind needs the root. A non-null
    // parent still supplies layout params. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return. Leaving the block
    // this way is the only path to the throw.
    missingId: {
      id = R.id.edt_code;
      // Lookups stop at the first null. For example, if both edt_code and tv_code were absent,
      // only edt_code would be reported.
      CustomEditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      CustomEditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      CustomEditText edtPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_show_pwd;
      ImageView imgShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (imgShowPwd == null) {
        break missingId;
      }

      id = R.id.line_code;
      View lineCode = ViewBindings.findChildViewById(rootView, id);
      if (lineCode == null) {
        break missingId;
      }

      id = R.id.line_mobile;
      View lineMobile = ViewBindings.findChildViewById(rootView, id);
      if (lineMobile == null) {
        break missingId;
      }

      id = R.id.line_pwd;
      View linePwd = ViewBindings.findChildViewById(rootView, id);
      if (linePwd == null) {
        break missingId;
      }

      id = R.id.login_icon;
      RoundImageView loginIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_update_pwd;
      TextView tvUpdatePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePwd == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityResetPwdBinding((RelativeLayout) rootView, edtCode, edtMobile, edtPwd,
          imgBack, imgShowPwd, lineCode, lineMobile, linePwd, loginIcon, tvCode, tvConfirm,
          tvUpdatePwd, view);
    }
    // getResourceName turns the numeric ID into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

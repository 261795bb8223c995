/*
 * Wraps the update-password layout so callers get typed, non-null references to its views instead
 * of repeated lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or hand an already inflated root to bind directly. bind resolves every
 * required child by ID in a fixed order and builds the instance only when all twelve are present;
 * otherwise it throws. The instance holds no state beyond the final view references, which the
 * private constructor sets once.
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

public final class ActivityUpdatePwdBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the root to
   * RelativeLayout, so a root of another type fails there with a ClassCastException.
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
  public final RoundImageView loginIcon;

  @NonNull
  public final RelativeLayout rePwd;

  @NonNull
  public final RelativeLayout reYzm;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvUpdatePwd;

  @NonNull
  public final View view;

  /**
   * Only bind calls this constructor, so every instance has passed the full lookup and none of its
   * fields is null.
   */
  private ActivityUpdatePwdBinding(@NonNull RelativeLayout rootView, @NonNull CustomEditText edtCode,
      @NonNull CustomEditText edtMobile, @NonNull CustomEditText edtPwd,
      @NonNull ImageView imgBack, @NonNull ImageView imgShowPwd,
      @NonNull RoundImageView loginIcon, @NonNull RelativeLayout rePwd,
      @NonNull RelativeLayout reYzm, @NonNull TextView tvCode, @NonNull TextView tvConfirm,
      @NonNull TextView tvUpdatePwd, @NonNull View view) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.edtMobile = edtMobile;
    this.edtPwd = edtPwd;
    this.imgBack = imgBack;
    this.imgShowPwd = imgShowPwd;
    this.loginIcon = loginIcon;
    this.rePwd = rePwd;
    this.reYzm = reYzm;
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

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller has to place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout params from
    // it while the view stays detached; attaching is then done by hand below. When attachToParent
    // is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_update_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePwdBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the ID whose
    // lookup just failed, which the error message then reports.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if edt_code and edt_mobile are
      // found but edt_pwd is not, the break leaves id at R.id.edt_pwd and only that ID is named,
      // even if later views are missing too.
      id = R.id.edt_code;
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

      id = R.id.login_icon;
      RoundImageView loginIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      id = R.id.re_pwd;
      RelativeLayout rePwd = ViewBindings.findChildViewById(rootView, id);
      if (rePwd == null) {
        break missingId;
      }

      id = R.id.re_yzm;
      RelativeLayout reYzm = ViewBindings.findChildViewById(rootView, id);
      if (reYzm == null) {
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

      // Reached only when all twelve lookups succeeded.
      return new ActivityUpdatePwdBinding((RelativeLayout) rootView, edtCode, edtMobile, edtPwd,
          imgBack, imgShowPwd, loginIcon, rePwd, reYzm, tvCode, tvConfirm, tvUpdatePwd, view);
    }
    // getResourceName turns the integer ID into its full resource name, of the form
    // package:type/entry, so the message is readable; the exception type is NullPointerException
    // even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

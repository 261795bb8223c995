/*
 * Binds the activity_register layout by keeping direct references to sixteen child views,
 * including three CustomEditText fields and a RoundImageView from the app's own widget package.
 * Either inflate overload inflates the layout and hands the root to bind. bind searches the
 * children one by one in alphabetical order of id name. It creates the instance only if all
 * sixteen exist, and the root must be a RelativeLayout. Otherwise it throws a NullPointerException
 * carrying the resource name of the first id it could not find.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.CustomEditText;
import dorlevel.tongbuxue.weight.RoundImageView;

/**
 * Instances come only from bind, so a caller holding one can use every field without null checks.
 */
public final class ActivityRegisterBinding implements ViewBinding {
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
  public final LinearLayout llAgreement;

  @NonNull
  public final RoundImageView loginIcon;

  @NonNull
  public final RelativeLayout reCode;

  @NonNull
  public final RelativeLayout rePwd;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPrivacyStatement;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRegisterTxt;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final View view;

  /**
   * Receives the sixteen found views plus the root, all already checked for null by bind.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditText edtCode, @NonNull CustomEditText edtMobile,
      @NonNull CustomEditText edtPwd, @NonNull ImageView imgBack, @NonNull ImageView imgShowPwd,
      @NonNull LinearLayout llAgreement, @NonNull RoundImageView loginIcon,
      @NonNull RelativeLayout reCode, @NonNull RelativeLayout rePwd, @NonNull TextView tvAgreement,
      @NonNull TextView tvCode, @NonNull TextView tvPrivacyStatement, @NonNull TextView tvRegister,
      @NonNull TextView tvRegisterTxt, @NonNull TextView tvUserAgreement, @NonNull View view) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.edtMobile = edtMobile;
    this.edtPwd = edtPwd;
    this.imgBack = imgBack;
    this.imgShowPwd = imgShowPwd;
    this.llAgreement = llAgreement;
    this.loginIcon = loginIcon;
    this.reCode = reCode;
    this.rePwd = rePwd;
    this.tvAgreement = tvAgreement;
    this.tvCode = tvCode;
    this.tvPrivacyStatement = tvPrivacyStatement;
    this.tvRegister = tvRegister;
    this.tvRegisterTxt = tvRegisterTxt;
    this.tvUserAgreement = tvUserAgreement;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so the root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the root take layout params from it while attaching stays separate.
    // When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step sets id before its search, so a miss leaves the labeled block with the failing
    // id. For example, if edt_code, edt_mobile and edt_pwd are found but img_back is not, id
    // becomes R.id.img_back and the remaining twelve lookups are skipped.
    missingId: {
      id = R.id.edt_code;
      // findChildViewById is generic, so the result is cast to CustomEditText at assignment. A
      // view with this id of a different class fails with ClassCastException rather than the
      // missing-view message.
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

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.login_icon;
      // The same typed assignment applies to RoundImageView: the view with id login_icon must be
      // of that class or a subclass.
      RoundImageView loginIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      id = R.id.re_code;
      RelativeLayout reCode = ViewBindings.findChildViewById(rootView, id);
      if (reCode == null) {
        break missingId;
      }

      id = R.id.re_pwd;
      RelativeLayout rePwd = ViewBindings.findChildViewById(rootView, id);
      if (rePwd == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_privacy_statement;
      TextView tvPrivacyStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyStatement == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_register_txt;
      TextView tvRegisterTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTxt == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed, so a root that is not a
      // RelativeLayout fails here even though every child was found.
      return new ActivityRegisterBinding((RelativeLayout) rootView, edtCode, edtMobile, edtPwd,
          imgBack, imgShowPwd, llAgreement, loginIcon, reCode, rePwd, tvAgreement, tvCode,
          tvPrivacyStatement, tvRegister, tvRegisterTxt, tvUserAgreement, view);
    }
    // Converts the numeric id into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

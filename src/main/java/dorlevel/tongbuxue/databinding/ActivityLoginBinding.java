/*
 * Binds the activity_login layout to thirteen typed children: two CustomEditText fields, a back
 * ImageView, a LinearLayout and a RelativeLayout, a RoundImageView, six TextViews and a plain
 * View, all under a RelativeLayout root. inflate builds the tree from the layout resource and
 * passes its root to bind. bind resolves every child by ID in field order before it calls the
 * private constructor. A caller therefore never sees a partly bound instance. If any child is
 * missing, binding stops at that child with a NullPointerException naming its resource, and the
 * remaining lookups are not made.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, which getRoot returns with that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditText edtMobile;

  @NonNull
  public final CustomEditText edtPwd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final RoundImageView loginIcon;

  @NonNull
  public final RelativeLayout rePwd;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginTxt;

  @NonNull
  public final TextView tvPrivacyStatement;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final View view;

  /**
   * Private; bind calls it only after all thirteen lookups returned non-null views.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditText edtMobile, @NonNull CustomEditText edtPwd,
      @NonNull ImageView imgBack, @NonNull LinearLayout llAgreement,
      @NonNull RoundImageView loginIcon, @NonNull RelativeLayout rePwd,
      @NonNull TextView tvAgreement, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvLogin, @NonNull TextView tvLoginTxt,
      @NonNull TextView tvPrivacyStatement, @NonNull TextView tvUserAgreement,
      @NonNull View view) {
    this.rootView = rootView;
    this.edtMobile = edtMobile;
    this.edtPwd = edtPwd;
    this.imgBack = imgBack;
    this.llAgreement = llAgreement;
    this.loginIcon = loginIcon;
    this.rePwd = rePwd;
    this.tvAgreement = tvAgreement;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvLoginTxt = tvLoginTxt;
    this.tvPrivacyStatement = tvPrivacyStatement;
    this.tvUserAgreement = tvUserAgreement;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the optional addView below is the only attach step.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one is reported by its resource name.
    int id;
    // Lookups run top to bottom and stop at the first null. If edt_mobile and edt_pwd are found
    // but img_back is not, id holds R.id.img_back at the break, and the ten later lookups never
    // run.
    missingId: {
      id = R.id.edt_mobile;
      // The lookup result is assigned as a CustomEditText, so a view of another type with this ID
      // throws ClassCastException.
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

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.login_icon;
      // A view with this ID must be a RoundImageView, or the assignment throws ClassCastException.
      RoundImageView loginIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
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

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_txt;
      TextView tvLoginTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTxt == null) {
        break missingId;
      }

      id = R.id.tv_privacy_statement;
      TextView tvPrivacyStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyStatement == null) {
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

      // This cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, edtMobile, edtPwd, imgBack,
          llAgreement, loginIcon, rePwd, tvAgreement, tvForgetPassword, tvLogin, tvLoginTxt,
          tvPrivacyStatement, tvUserAgreement, view);
    }
    // getResourceName turns the ID captured at the break into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

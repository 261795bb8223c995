/*
 * Binds the views of the activity_login_fast layout to typed, final fields so callers can reach
 * them without their own lookups. Both inflate methods end in bind, and callers holding an already
 * inflated root can call bind directly. bind looks up eighteen descendants by id in a fixed order
 * and hands them, with the root cast to RelativeLayout, to the private constructor. If any lookup
 * returns null it throws instead of building a partial binding, so every field of a returned
 * object is set once and never changes.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances come only from bind, since the constructor is private; getRoot returns the same view
 * that was passed to bind.
 */
public final class ActivityLoginFastBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the interface's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view bind found for one id; none can be null, because bind
   * throws before construction when a lookup fails.
   */
  @NonNull
  public final CustomEditText edtCode;

  @NonNull
  public final CustomEditText edtMobile;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final RoundImageView loginIcon;

  @NonNull
  public final RelativeLayout reCode;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginFastTxt;

  @NonNull
  public final TextView tvLoginTypeHonor;

  @NonNull
  public final TextView tvLoginTypeHuawei;

  @NonNull
  public final TextView tvLoginTypeKey;

  @NonNull
  public final TextView tvLoginTypeWx;

  @NonNull
  public final TextView tvLoginTypeYzm;

  @NonNull
  public final TextView tvPrivacyStatement;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Typed as plain View because bind applies no narrower type, so any widget carrying this id is
   * accepted.
   */
  @NonNull
  public final View view;

  /**
   * Stores the views exactly as given and checks nothing, so bind is the only place where the
   * non-null guarantee is kept.
   */
  private ActivityLoginFastBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditText edtCode, @NonNull CustomEditText edtMobile,
      @NonNull LinearLayout llAgreement, @NonNull RoundImageView loginIcon,
      @NonNull RelativeLayout reCode, @NonNull TextView tvAgreement, @NonNull TextView tvCode,
      @NonNull TextView tvLogin, @NonNull TextView tvLoginFastTxt,
      @NonNull TextView tvLoginTypeHonor, @NonNull TextView tvLoginTypeHuawei,
      @NonNull TextView tvLoginTypeKey, @NonNull TextView tvLoginTypeWx,
      @NonNull TextView tvLoginTypeYzm, @NonNull TextView tvPrivacyStatement,
      @NonNull TextView tvRegister, @NonNull TextView tvUserAgreement, @NonNull View view) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.edtMobile = edtMobile;
    this.llAgreement = llAgreement;
    this.loginIcon = loginIcon;
    this.reCode = reCode;
    this.tvAgreement = tvAgreement;
    this.tvCode = tvCode;
    this.tvLogin = tvLogin;
    this.tvLoginFastTxt = tvLoginFastTxt;
    this.tvLoginTypeHonor = tvLoginTypeHonor;
    this.tvLoginTypeHuawei = tvLoginTypeHuawei;
    this.tvLoginTypeKey = tvLoginTypeKey;
    this.tvLoginTypeWx = tvLoginTypeWx;
    this.tvLoginTypeYzm = tvLoginTypeYzm;
    this.tvPrivacyStatement = tvPrivacyStatement;
    this.tvRegister = tvRegister;
    this.tvUserAgreement = tvUserAgreement;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static ActivityLoginFastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root's layout params
    // suit that container. Attaching by hand below keeps the returned view the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_login_fast, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginFastBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and names the view
    // that was missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a failed lookup leaves id on exactly that view,
      // and checks stop at the first miss. For example, if edt_code and edt_mobile resolve but
      // ll_agreement does not, the break runs with id equal to R.id.ll_agreement and no later
      // lookup happens.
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

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.login_icon;
      RoundImageView loginIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      id = R.id.re_code;
      RelativeLayout reCode = ViewBindings.findChildViewById(rootView, id);
      if (reCode == null) {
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

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_fast_txt;
      TextView tvLoginFastTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginFastTxt == null) {
        break missingId;
      }

      id = R.id.tvLoginTypeHonor;
      TextView tvLoginTypeHonor = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTypeHonor == null) {
        break missingId;
      }

      id = R.id.tvLoginTypeHuawei;
      TextView tvLoginTypeHuawei = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTypeHuawei == null) {
        break missingId;
      }

      id = R.id.tvLoginTypeKey;
      TextView tvLoginTypeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTypeKey == null) {
        break missingId;
      }

      id = R.id.tvLoginTypeWx;
      TextView tvLoginTypeWx = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTypeWx == null) {
        break missingId;
      }

      id = R.id.tvLoginTypeYzm;
      TextView tvLoginTypeYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTypeYzm == null) {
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

      // Reached only when all eighteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityLoginFastBinding((RelativeLayout) rootView, edtCode, edtMobile, llAgreement,
          loginIcon, reCode, tvAgreement, tvCode, tvLogin, tvLoginFastTxt, tvLoginTypeHonor,
          tvLoginTypeHuawei, tvLoginTypeKey, tvLoginTypeWx, tvLoginTypeYzm, tvPrivacyStatement,
          tvRegister, tvUserAgreement, view);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

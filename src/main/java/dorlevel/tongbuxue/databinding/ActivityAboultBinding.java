/*
 * Binds the views of the activity_aboult layout to typed final fields. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each required child by ID in a
 * fixed order and, once all are found, calls the private constructor; a missing child stops the
 * lookup and throws a NullPointerException naming that ID. The instance holds no other state, and
 * getRoot returns the root view that was passed to bind.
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
import dorlevel.tongbuxue.weight.RoundImageView;
import dorlevel.tongbuxue.weight.TitleBarView;

public final class ActivityAboultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView imgBtn;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvBeiAnHao;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvDebug;

  @NonNull
  public final TextView tvMoXin;

  @NonNull
  public final TextView tvPrivacyStatement;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View view;

  private ActivityAboultBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView imgBtn,
      @NonNull LinearLayout llAgreement, @NonNull TitleBarView titleBarView,
      @NonNull TextView tvBeiAnHao, @NonNull TextView tvCopyright, @NonNull TextView tvDebug,
      @NonNull TextView tvMoXin, @NonNull TextView tvPrivacyStatement,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvVersion, @NonNull View view) {
    this.rootView = rootView;
    this.imgBtn = imgBtn;
    this.llAgreement = llAgreement;
    this.titleBarView = titleBarView;
    this.tvBeiAnHao = tvBeiAnHao;
    this.tvCopyright = tvCopyright;
    this.tvDebug = tvDebug;
    this.tvMoXin = tvMoXin;
    this.tvPrivacyStatement = tvPrivacyStatement;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVersion = tvVersion;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // layout attributes are ignored until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added by hand
    // below instead, and parent must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_aboult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAboultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID just
    // searched, so the code after the block reports exactly that view; reaching the return skips
    // it.
    missingId: {
      id = R.id.img_btn;
      // findChildViewById returns null when no view with this ID is under rootView; the result is
      // cast to the declared type at assignment, so a view of another type throws
      // ClassCastException instead.
      RoundImageView imgBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tvBeiAnHao;
      TextView tvBeiAnHao = ViewBindings.findChildViewById(rootView, id);
      if (tvBeiAnHao == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_debug;
      TextView tvDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvDebug == null) {
        break missingId;
      }

      id = R.id.tvMoXin;
      TextView tvMoXin = ViewBindings.findChildViewById(rootView, id);
      if (tvMoXin == null) {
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

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new ActivityAboultBinding((RelativeLayout) rootView, imgBtn, llAgreement, titleBarView,
          tvBeiAnHao, tvCopyright, tvDebug, tvMoXin, tvPrivacyStatement, tvUserAgreement,
          tvVersion, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the full resource name, e.g. "Missing required view with ID:
    // dorlevel.tongbuxue:id/tv_debug".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

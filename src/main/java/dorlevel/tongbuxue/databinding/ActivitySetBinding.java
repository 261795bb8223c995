/*
 * Wraps the activity_set layout, rooted at a LinearLayout, in eleven typed child fields. These
 * include a TitleBarView, a RoundImageView, two RelativeLayout rows and several TextViews. Both
 * inflate overloads feed the inflated root to bind. bind checks the children one at a time and
 * builds the object only if all are present. Otherwise it throws a NullPointerException naming the
 * first missing resource.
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
import dorlevel.tongbuxue.weight.RoundImageView;
import dorlevel.tongbuxue.weight.TitleBarView;

public final class ActivitySetBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout. getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgAvatar;

  @NonNull
  public final ImageView imgRightJ;

  /**
   * reAvatar and reName are RelativeLayout containers, not leaf views, so the layout must declare
   * those IDs on RelativeLayout elements.
   */
  @NonNull
  public final RelativeLayout reAvatar;

  @NonNull
  public final RelativeLayout reName;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvTj;

  @NonNull
  public final TextView tvUpdatePwd;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvZhangHuZhuXiao;

  @NonNull
  public final View view;

  /**
   * Private, so instances exist only after bind has found every one of the eleven views.
   */
  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView imgAvatar,
      @NonNull ImageView imgRightJ, @NonNull RelativeLayout reAvatar, @NonNull RelativeLayout reName,
      @NonNull TitleBarView titleBarView, @NonNull TextView tvLogout, @NonNull TextView tvTj,
      @NonNull TextView tvUpdatePwd, @NonNull TextView tvUserName,
      @NonNull TextView tvZhangHuZhuXiao, @NonNull View view) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgRightJ = imgRightJ;
    this.reAvatar = reAvatar;
    this.reName = reName;
    this.titleBarView = titleBarView;
    this.tvLogout = tvLogout;
    this.tvTj = tvTj;
    this.tvUpdatePwd = tvUpdatePwd;
    this.tvUserName = tvUserName;
    this.tvZhangHuZhuXiao = tvZhangHuZhuXiao;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no container supplies layout params and nothing
   * is attached.
   */
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    // Attaching by hand after inflation. This needs a non-null parent, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block. id then still holds that lookup's ID for the
    // error message.
    missingId: {
      id = R.id.img_avatar;
      RoundImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_right_j;
      ImageView imgRightJ = ViewBindings.findChildViewById(rootView, id);
      if (imgRightJ == null) {
        break missingId;
      }

      id = R.id.reAvatar;
      RelativeLayout reAvatar = ViewBindings.findChildViewById(rootView, id);
      if (reAvatar == null) {
        break missingId;
      }

      id = R.id.re_name;
      RelativeLayout reName = ViewBindings.findChildViewById(rootView, id);
      if (reName == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_tj;
      TextView tvTj = ViewBindings.findChildViewById(rootView, id);
      if (tvTj == null) {
        break missingId;
      }

      // R.id values are shared across the app, so tv_update_pwd is also an ID in
      // activity_reset_pwd. This lookup searches only under this layout's root.
      id = R.id.tv_update_pwd;
      TextView tvUpdatePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePwd == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_zhang_hu_zhu_xiao;
      TextView tvZhangHuZhuXiao = ViewBindings.findChildViewById(rootView, id);
      if (tvZhangHuZhuXiao == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all eleven views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySetBinding((LinearLayout) rootView, imgAvatar, imgRightJ, reAvatar, reName,
          titleBarView, tvLogout, tvTj, tvUpdatePwd, tvUserName, tvZhangHuZhuXiao, view);
    }
    // The message carries the resource name of the first missing view, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

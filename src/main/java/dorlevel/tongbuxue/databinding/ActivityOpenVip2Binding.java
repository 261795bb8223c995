/*
 * Holds typed references to the views with ids in the activity_open_vip2 layout, whose root is a
 * RelativeLayout. Both inflate methods end in bind, and a caller with an already inflated root can
 * call bind directly. bind looks up seventeen child ids in a fixed order and passes them, with the
 * cast root, to the private constructor. An instance therefore exists only when every lookup
 * succeeded. After that the fields never change, and getRoot returns the root that was bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.MarqueeTextView;
import dorlevel.tongbuxue.weight.RoundImageView;
import dorlevel.tongbuxue.weight.TitleBarView;

public final class ActivityOpenVip2Binding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView imgAvatar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout reAgreement;

  /**
   * Two separate RecyclerViews are bound: this one from id re_member and recyclerViewMember below
   * from its own id, so the similar names refer to different views.
   */
  @NonNull
  public final RecyclerView reMember;

  @NonNull
  public final RecyclerView recyclerViewMember;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvActivityDesc;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreementSelected;

  /**
   * Typed as MarqueeTextView, so the layout must declare that class at id tvMemberTime; any other
   * class there fails in bind with a ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvMemberTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final TextView tvPayWx;

  @NonNull
  public final TextView tvPayZfb;

  @NonNull
  public final TextView tvSelectPayTypeTxt;

  @NonNull
  public final TextView tvVipXy;

  @NonNull
  public final View view;

  /**
   * Only stores its arguments; it is private so instances come only from bind, which has already
   * checked each view for null.
   */
  private ActivityOpenVip2Binding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView imgAvatar, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout reAgreement, @NonNull RecyclerView reMember,
      @NonNull RecyclerView recyclerViewMember, @NonNull TitleBarView titleBarView,
      @NonNull TextView tvActivityDesc, @NonNull TextView tvAgreement,
      @NonNull TextView tvAgreementSelected, @NonNull MarqueeTextView tvMemberTime,
      @NonNull TextView tvName, @NonNull TextView tvPayNow, @NonNull TextView tvPayWx,
      @NonNull TextView tvPayZfb, @NonNull TextView tvSelectPayTypeTxt,
      @NonNull TextView tvVipXy, @NonNull View view) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.llBottom = llBottom;
    this.reAgreement = reAgreement;
    this.reMember = reMember;
    this.recyclerViewMember = recyclerViewMember;
    this.titleBarView = titleBarView;
    this.tvActivityDesc = tvActivityDesc;
    this.tvAgreement = tvAgreement;
    this.tvAgreementSelected = tvAgreementSelected;
    this.tvMemberTime = tvMemberTime;
    this.tvName = tvName;
    this.tvPayNow = tvPayNow;
    this.tvPayWx = tvPayWx;
    this.tvPayZfb = tvPayZfb;
    this.tvSelectPayTypeTxt = tvSelectPayTypeTxt;
    this.tvVipXy = tvVipXy;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVip2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root is detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root pointing at the layout's own RelativeLayout; with true,
    // LayoutInflater would return parent instead, and bind would search and cast the wrong view. A
    // non-null parent still supplies layout params for root.
    View root = inflater.inflate(R.layout.activity_open_vip2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVip2Binding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order, so if both img_avatar and ll_bottom are missing, the error
      // names img_avatar.
      id = R.id.img_avatar;
      // findChildViewById is generic, so its result is cast to the local's type on assignment; a
      // view of another class at this id throws ClassCastException instead of breaking out.
      RoundImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.re_agreement;
      RelativeLayout reAgreement = ViewBindings.findChildViewById(rootView, id);
      if (reAgreement == null) {
        break missingId;
      }

      id = R.id.re_member;
      RecyclerView reMember = ViewBindings.findChildViewById(rootView, id);
      if (reMember == null) {
        break missingId;
      }

      id = R.id.recyclerViewMember;
      RecyclerView recyclerViewMember = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMember == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tvActivityDesc;
      TextView tvActivityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDesc == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement_selected;
      TextView tvAgreementSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementSelected == null) {
        break missingId;
      }

      id = R.id.tvMemberTime;
      MarqueeTextView tvMemberTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_now;
      TextView tvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tv_pay_wx;
      TextView tvPayWx = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWx == null) {
        break missingId;
      }

      id = R.id.tv_pay_zfb;
      TextView tvPayZfb = ViewBindings.findChildViewById(rootView, id);
      if (tvPayZfb == null) {
        break missingId;
      }

      id = R.id.tvSelectPayTypeTxt;
      TextView tvSelectPayTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPayTypeTxt == null) {
        break missingId;
      }

      id = R.id.tv_vip_xy;
      TextView tvVipXy = ViewBindings.findChildViewById(rootView, id);
      if (tvVipXy == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, and it runs only after every child was
      // found.
      return new ActivityOpenVip2Binding((RelativeLayout) rootView, imgAvatar, llBottom,
          reAgreement, reMember, recyclerViewMember, titleBarView, tvActivityDesc, tvAgreement,
          tvAgreementSelected, tvMemberTime, tvName, tvPayNow, tvPayWx, tvPayZfb,
          tvSelectPayTypeTxt, tvVipXy, view);
    }
    // Reports the resource name of the missing id, e.g. "Missing required view with ID:
    // dorlevel.tongbuxue:id/tv_pay_now". The exception replaces a partially filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull results of bind and of both inflate
    // methods true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

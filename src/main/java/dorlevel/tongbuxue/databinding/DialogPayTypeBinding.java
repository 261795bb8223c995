/*
 * Binds the dialog_pay_type layout: a close image, a LinearLayout that groups price views, and six
 * text views, all under a RelativeLayout root. Either inflate overload inflates the layout,
 * attaches it when asked and calls bind, which fetches the eight children in a fixed order. bind
 * returns a binding only when every child is present, otherwise it throws with the name of the
 * first missing id, so callers can use any field without null checks.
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

public final class DialogPayTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout linearPrice;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMemberPrice;

  @NonNull
  public final TextView tvMemberPriceUnit;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayWx;

  @NonNull
  public final TextView tvPayZfb;

  /**
   * Private; bind is the sole caller and passes eight views it has already found.
   */
  private DialogPayTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout linearPrice, @NonNull TextView tvHint,
      @NonNull TextView tvMemberPrice, @NonNull TextView tvMemberPriceUnit,
      @NonNull TextView tvPay, @NonNull TextView tvPayWx, @NonNull TextView tvPayZfb) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.linearPrice = linearPrice;
    this.tvHint = tvHint;
    this.tvMemberPrice = tvMemberPrice;
    this.tvMemberPriceUnit = tvMemberPriceUnit;
    this.tvPay = tvPay;
    this.tvPayWx = tvPayWx;
    this.tvPayZfb = tvPayZfb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent means the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps this call returning the layout root itself; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.linear_price;
      // findChildViewById is generic, so the type is fixed by this assignment; a view with this id
      // that is not a LinearLayout throws ClassCastException here rather than returning null.
      LinearLayout linearPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearPrice == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_member_price;
      TextView tvMemberPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPrice == null) {
        break missingId;
      }

      id = R.id.tv_member_price_unit;
      TextView tvMemberPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPriceUnit == null) {
        break missingId;
      }

      // With tv_member_price and tv_pay both missing, the loop of checks stops at tv_member_price,
      // so the exception names that id and this lookup is never run.
      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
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

      // Reached only after all eight checks pass; the cast requires the layout root to be a
      // RelativeLayout.
      return new DialogPayTypeBinding((RelativeLayout) rootView, imgClose, linearPrice, tvHint,
          tvMemberPrice, tvMemberPriceUnit, tvPay, tvPayWx, tvPayZfb);
    }
    // The resource name in the message identifies which of the eight ids failed, since id holds
    // the last one assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

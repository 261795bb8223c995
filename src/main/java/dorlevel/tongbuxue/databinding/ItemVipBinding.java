/*
 * Binds the item layout from R.layout.item_vip. inflate expands the layout and hands the root to
 * bind, which needs five lookups beneath it to succeed and keeps every view in a final field. The
 * root RelativeLayout is exposed twice, through getRoot and through reParent, so both refer to the
 * same object.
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

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RelativeLayout reParent;

  @NonNull
  public final TextView tvMemberDetails;

  @NonNull
  public final TextView tvMemberTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOld;

  private ItemVipBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llPrice,
      @NonNull RelativeLayout reParent, @NonNull TextView tvMemberDetails,
      @NonNull TextView tvMemberTime, @NonNull TextView tvPrice, @NonNull TextView tvPriceOld) {
    this.rootView = rootView;
    this.llPrice = llPrice;
    this.reParent = reParent;
    this.tvMemberDetails = tvMemberDetails;
    this.tvMemberTime = tvMemberTime;
    this.tvPrice = tvPrice;
    this.tvPriceOld = tvPriceOld;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is never attached here, even when attachToParent is true. Attaching happens only in
    // the next step, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id to the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing, ll_price is reported before
      // any text view. For example, with both tv_price and tv_price_old absent, the message names
      // tv_price.
      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      // reParent is the root itself rather than a looked-up child, so no id is set and no check is
      // made for it.
      RelativeLayout reParent = (RelativeLayout) rootView;

      id = R.id.tv_member_details;
      TextView tvMemberDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDetails == null) {
        break missingId;
      }

      id = R.id.tv_member_time;
      TextView tvMemberTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_old;
      TextView tvPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOld == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind is handed a view that is not a
      // RelativeLayout.
      return new ItemVipBinding((RelativeLayout) rootView, llPrice, reParent, tvMemberDetails,
          tvMemberTime, tvPrice, tvPriceOld);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the item_order_type_vip layout so callers reach them through typed fields
 * instead of repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or hands an already inflated view straight to bind. bind resolves
 * twelve child views by id and calls the private constructor only when every one is found, so an
 * instance never holds a null field. After construction the object just keeps these references and
 * exposes the root through getRoot.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.RoundImageView;

public final class ItemOrderTypeVipBinding implements ViewBinding {
  /**
   * The root of the inflated layout. bind fills it by casting the view it receives to
   * LinearLayout, so it is the same object that was passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgGoods;

  @NonNull
  public final View lineOrder;

  @NonNull
  public final View lineOrder1;

  @NonNull
  public final View lineOrder2;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvJcZdXf;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private ItemOrderTypeVipBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView imgGoods,
      @NonNull View lineOrder, @NonNull View lineOrder1, @NonNull View lineOrder2,
      @NonNull TextView tvGoodsTitle, @NonNull TextView tvJcZdXf, @NonNull TextView tvPayType,
      @NonNull TextView tvPrice, @NonNull TextView tvState, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.lineOrder = lineOrder;
    this.lineOrder1 = lineOrder1;
    this.lineOrder2 = lineOrder2;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvJcZdXf = tvJcZdXf;
    this.tvPayType = tvPayType;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTypeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTypeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes inflate return the layout's own root, sized
    // with the parent's layout params, rather than the parent. Attaching is done by hand below so
    // bind always receives that root.
    View root = inflater.inflate(R.layout.item_order_type_vip, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTypeVipBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when the block is left it holds the id of the
      // first view not found. For example, if only tvPrice and tvTime are absent, the error names
      // tvPrice.
      id = R.id.imgGoods;
      RoundImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.line_order;
      View lineOrder = ViewBindings.findChildViewById(rootView, id);
      if (lineOrder == null) {
        break missingId;
      }

      id = R.id.line_order1;
      View lineOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (lineOrder1 == null) {
        break missingId;
      }

      id = R.id.line_order2;
      View lineOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (lineOrder2 == null) {
        break missingId;
      }

      id = R.id.tvGoodsTitle;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tvJcZdXf;
      TextView tvJcZdXf = ViewBindings.findChildViewById(rootView, id);
      if (tvJcZdXf == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new ItemOrderTypeVipBinding((LinearLayout) rootView, imgGoods, lineOrder, lineOrder1,
          lineOrder2, tvGoodsTitle, tvJcZdXf, tvPayType, tvPrice, tvState, tvTime, tvTitle, tvType);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

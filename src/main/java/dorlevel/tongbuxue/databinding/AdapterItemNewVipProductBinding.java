/*
 * Binds the adapter_item_new_vip_product layout: a LinearLayout root holding a RelativeLayout and
 * five TextViews. inflate creates the tree and passes it to bind. bind resolves the six children
 * in declaration order and hands them to the private constructor. A missing child stops binding
 * with a NullPointerException naming its resource, so a returned instance never holds a null
 * field.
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

/**
 * A view binding class for the layout resource '<code>adapter_item_new_vip_product.xml</code>'.
 * <br/>
 * Use the static inflate() method to inflate an instance of this class, or the static bind()
 * method if you have already inflated your layout resource's root view.
 */
public final class AdapterItemNewVipProductBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. bind casts the incoming view to LinearLayout, and a
   * mismatched root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child container found by the ID relativeLayout. It is the first view checked, so its absence
   * is reported before any text view is searched.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvExtendHint;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUtil;

  @NonNull
  public final TextView tvVipName;

  private AdapterItemNewVipProductBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvDetails,
      @NonNull TextView tvExtendHint, @NonNull TextView tvPrice, @NonNull TextView tvUtil,
      @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.tvDetails = tvDetails;
    this.tvExtendHint = tvExtendHint;
    this.tvPrice = tvPrice;
    this.tvUtil = tvUtil;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNewVipProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNewVipProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, because the inflater's attach flag is fixed to
    // false. addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_new_vip_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNewVipProductBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores its ID in id before looking it up. For example, if relativeLayout,
    // tvDetails and tvExtendHint exist but tvPrice does not, the break leaves id at R.id.tvPrice,
    // and tvUtil and tvVipName are never checked.
    missingId: {
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvExtendHint;
      TextView tvExtendHint = ViewBindings.findChildViewById(rootView, id);
      if (tvExtendHint == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvUtil;
      TextView tvUtil = ViewBindings.findChildViewById(rootView, id);
      if (tvUtil == null) {
        break missingId;
      }

      id = R.id.tvVipName;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The arguments follow the constructor's
      // parameter order.
      return new AdapterItemNewVipProductBinding((LinearLayout) rootView, relativeLayout, tvDetails,
          tvExtendHint, tvPrice, tvUtil, tvVipName);
    }
    // Converts the stored numeric ID to its resource name, so the exception text names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

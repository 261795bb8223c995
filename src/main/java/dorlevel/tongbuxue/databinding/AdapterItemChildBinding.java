/*
 * Binds the adapter_item_child layout, whose LinearLayout root holds a RelativeLayout row
 * (llChild) and a RecyclerView alongside imgSuo, tvChild and tvKsZt. Inflating always goes through
 * bind, which checks the five children in order and builds the instance only when every one
 * exists. The first missing child aborts binding with a NullPointerException naming its resource,
 * so callers can read the public fields without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

/**
 * A view binding class for the layout resource '<code>adapter_item_child.xml</code>'.
 * <br/>
 * Use the static inflate() method to inflate an instance of this class, or the static bind()
 * method if you have already inflated your layout resource's root view.
 */
public final class AdapterItemChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSuo;

  @NonNull
  public final RelativeLayout llChild;

  /**
   * Nested list inside this item. The binding never sets its adapter or layout manager, so the
   * caller must provide both before it displays anything.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChild;

  @NonNull
  public final TextView tvKsZt;

  private AdapterItemChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSuo,
      @NonNull RelativeLayout llChild, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvChild, @NonNull TextView tvKsZt) {
    this.rootView = rootView;
    this.imgSuo = imgSuo;
    this.llChild = llChild;
    this.recyclerView = recyclerView;
    this.tvChild = tvChild;
    this.tvKsZt = tvKsZt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent, if given, only shapes layout
    // params, and addView below needs it to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChildBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if imgSuo and llChild resolve but recyclerView does not, the break leaves id at
    // R.id.recyclerView, and tvChild and tvKsZt are never looked up.
    missingId: {
      id = R.id.imgSuo;
      ImageView imgSuo = ViewBindings.findChildViewById(rootView, id);
      if (imgSuo == null) {
        break missingId;
      }

      id = R.id.llChild;
      RelativeLayout llChild = ViewBindings.findChildViewById(rootView, id);
      if (llChild == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvChild;
      TextView tvChild = ViewBindings.findChildViewById(rootView, id);
      if (tvChild == null) {
        break missingId;
      }

      id = R.id.tvKsZt;
      TextView tvKsZt = ViewBindings.findChildViewById(rootView, id);
      if (tvKsZt == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views. The root is cast to LinearLayout,
      // which throws ClassCastException for any other root type.
      return new AdapterItemChildBinding((LinearLayout) rootView, imgSuo, llChild, recyclerView,
          tvChild, tvKsZt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

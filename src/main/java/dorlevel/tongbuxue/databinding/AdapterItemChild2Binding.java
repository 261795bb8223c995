/*
 * Binds the adapter_item_child2 layout: a RelativeLayout root with the children imgSuo, tvChild
 * and tvKsZt. bind looks these up in that order. It either returns an instance with every field
 * filled or throws a NullPointerException carrying the resource name of the first view it could
 * not find.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

/**
 * A view binding class for the layout resource '<code>adapter_item_child2.xml</code>'.
 * <br/>
 * Use the static inflate() method to inflate an instance of this class, or the static bind()
 * method if you have already inflated your layout resource's root view.
 */
public final class AdapterItemChild2Binding implements ViewBinding {
  /**
   * Private root, returned through getRoot and cast from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSuo;

  @NonNull
  public final TextView tvChild;

  @NonNull
  public final TextView tvKsZt;

  private AdapterItemChild2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSuo,
      @NonNull TextView tvChild, @NonNull TextView tvKsZt) {
    this.rootView = rootView;
    this.imgSuo = imgSuo;
    this.tvChild = tvChild;
    this.tvKsZt = tvKsZt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChild2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChild2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_child2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChild2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which missing view is reported. If both imgSuo and tvKsZt were
      // absent, only imgSuo is named, because the labeled block exits at the first null.
      id = R.id.imgSuo;
      ImageView imgSuo = ViewBindings.findChildViewById(rootView, id);
      if (imgSuo == null) {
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

      // The cast expects the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all three children were found.
      return new AdapterItemChild2Binding((RelativeLayout) rootView, imgSuo, tvChild, tvKsZt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

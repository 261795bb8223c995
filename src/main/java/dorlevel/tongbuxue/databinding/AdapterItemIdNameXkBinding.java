/*
 * Binds the adapter_item_id_name_xk layout: a LinearLayout root with one required TextView,
 * tvName. Both inflate overloads funnel into bind. bind returns an instance only when tvName is
 * found, and otherwise throws a NullPointerException that includes its resource name.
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

/**
 * A view binding class for the layout resource '<code>adapter_item_id_name_xk.xml</code>'.
 * <br/>
 * Use the static inflate() method to inflate an instance of this class, or the static bind()
 * method if you have already inflated your layout resource's root view.
 */
public final class AdapterItemIdNameXkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Sole exposed child. It is final and non-null for the lifetime of the binding.
   */
  @NonNull
  public final TextView tvName;

  private AdapterItemIdNameXkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemIdNameXkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemIdNameXkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below instead of the inflater. Passing attachToParent as
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.adapter_item_id_name_xk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemIdNameXkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup, so the failure message can name the missing view.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterItemIdNameXkBinding((LinearLayout) rootView, tvName);
    }
    // Only reached when tvName was not found. getResourceName turns the ID into its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

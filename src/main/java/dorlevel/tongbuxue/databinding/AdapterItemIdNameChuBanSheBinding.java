/*
 * Binds the adapter_item_id_name_chu_ban_she layout, which exposes one TextView, tvName, under a
 * LinearLayout root. inflate hands the built tree to bind. bind either returns an instance holding
 * that view or throws a NullPointerException naming tvName's resource when the view is absent.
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
 * A view binding class for the layout resource '<code>adapter_item_id_name_chu_ban_she.xml</code>'.
 * <br/>
 * Use the static inflate() method to inflate an instance of this class, or the static bind()
 * method if you have already inflated your layout resource's root view.
 */
public final class AdapterItemIdNameChuBanSheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only exposed child. It is set once by the constructor and never reassigned.
   */
  @NonNull
  public final TextView tvName;

  private AdapterItemIdNameChuBanSheBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemIdNameChuBanSheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemIdNameChuBanSheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is fixed to false, so the parent only contributes layout params.
    // When attachToParent is true, the parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.adapter_item_id_name_chu_ban_she, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemIdNameChuBanSheBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the labeled block has a single exit, so a failure always reports
    // tvName.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root element is
      // another type.
      return new AdapterItemIdNameChuBanSheBinding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_uc_order layout, whose LinearLayout root also serves as llParent, to an order
 * list, a refresh layout, a title bar, an empty-data text and five order-state text views. inflate
 * builds the tree and calls bind. bind verifies four children, then the constructor fetches the
 * five tabs itself with findViewById on the root. The tabs are therefore outside the missing-id
 * check: if one is absent, its field holds null rather than bind throwing.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUcOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ListView lvOrder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvNoData;

  /** Order-state tabs, looked up from the root. */
  @NonNull
  public final TextView tvOsAll, tvOsUnpaid, tvOsComplete, tvOsCancel, tvOsRefunded;

  /**
   * Takes only the references bind has checked; the tab fields are filled here from rootView.
   * View.findViewById also matches the view it is called on, so the tabs may be found anywhere in
   * the tree, the root included.
   */
  private ActivityUcOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull ListView lvOrder, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBarView titleBarView, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.lvOrder = lvOrder;
    this.refreshLayout = refreshLayout;
    this.titleBarView = titleBarView;
    this.tvNoData = tvNoData;
    this.tvOsAll = rootView.findViewById(R.id.tvOsAll);
    this.tvOsUnpaid = rootView.findViewById(R.id.tvOsUnpaid);
    this.tvOsComplete = rootView.findViewById(R.id.tvOsComplete);
    this.tvOsCancel = rootView.findViewById(R.id.tvOsCancel);
    this.tvOsRefunded = rootView.findViewById(R.id.tvOsRefunded);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUcOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUcOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params to the detached root, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_uc_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUcOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      // llParent is the root cast, not a lookup. It is the same object getRoot returns, and no id
      // is checked for it.
      LinearLayout llParent = (LinearLayout) rootView;

      // Only these four ids can break out. Their order decides which one the message names when
      // more than one is missing.
      id = R.id.lvOrder;
      ListView lvOrder = ViewBindings.findChildViewById(rootView, id);
      if (lvOrder == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The tabs are not passed in; the constructor looks them up itself after the four checked
      // children are stored.
      return new ActivityUcOrderBinding((LinearLayout) rootView, llParent, lvOrder, refreshLayout,
          titleBarView, tvNoData);
    }
    // id here is one of lvOrder, refreshLayout, titleBarView or tvNoData. A missing tab id never
    // reaches this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

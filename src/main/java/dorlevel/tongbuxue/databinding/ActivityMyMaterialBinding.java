/*
 * Binds the views of the activity_my_material layout. bind takes the root itself as llParent, then
 * finds four descendants by id in a fixed order and builds a binding from them and the root. The
 * inflate methods build the layout and end in bind. A null lookup makes bind throw with the
 * missing id's name, so no binding is returned with an unset field.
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

public final class ActivityMyMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final View view;

  private ActivityMyMaterialBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull ListView lvList, @NonNull TitleBarView titleBarView, @NonNull TextView tvNoData,
      @NonNull View view) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.lvList = lvList;
    this.titleBarView = titleBarView;
    this.tvNoData = tvNoData;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside the inflater, so the returned view is the layout's root; when
    // attachToParent is true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_my_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMaterialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as llParent, so the two fields refer to the same object; a root that is
      // not a LinearLayout throws ClassCastException before any lookup.
      LinearLayout llParent = (LinearLayout) rootView;

      // Each step assigns id before searching, so a miss leaves id on that view; if lv_list and
      // title_bar_view resolve but tvNoData does not, the exception names tvNoData.
      id = R.id.lv_list;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; this cast matches the earlier one on the same
      // object and cannot fail once that passed.
      return new ActivityMyMaterialBinding((LinearLayout) rootView, llParent, lvList, titleBarView,
          tvNoData, view);
    }
    // Turns the failed id into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

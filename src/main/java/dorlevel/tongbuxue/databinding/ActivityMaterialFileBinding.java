/*
 * Binds the views of the activity_material_file layout. bind takes the root itself as llParent,
 * then looks up four descendants by id in a fixed order and stores them in final fields alongside
 * the root. Both inflate methods end in bind. A null lookup makes bind throw with the missing id's
 * name, so a returned binding has every field set.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMaterialFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final View view;

  private ActivityMaterialFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull ListView lvList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBarView titleBarView,
      @NonNull View view) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.lvList = lvList;
    this.refreshLayout = refreshLayout;
    this.titleBarView = titleBarView;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_material_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast and stored as llParent before any lookup, so llParent and getRoot return
      // the same object; a root that is not a LinearLayout fails here with ClassCastException
      // before any id is checked, and no null check is needed because nothing is looked up.
      LinearLayout llParent = (LinearLayout) rootView;

      // The first assignment to id happens before any break is possible, so the error path never
      // reads it unset.
      id = R.id.lvList;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      // Lookups stop at the first miss; if lvList is found but refreshLayout is not, the error
      // names refreshLayout and title_bar_view is never searched.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casts the same object already cast to llParent, so it cannot fail once that earlier cast
      // passed.
      return new ActivityMaterialFileBinding((LinearLayout) rootView, llParent, lvList, refreshLayout,
          titleBarView, view);
    }
    // Only a break reaches here; getResourceName turns the failed id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

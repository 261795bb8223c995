/*
 * Gives typed access to the root and ten view fields of the activity_book_material_download
 * layout, one of them the root itself. Both inflate overloads create the tree and delegate to
 * bind. bind resolves every required view by id in a fixed order and only then calls the private
 * constructor. A layout missing any of these ids fails bind with a NullPointerException rather
 * than yielding a partial binding.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBookMaterialDownloadBinding implements ViewBinding {
  /**
   * Same object as llParent, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final RelativeLayout reAllGrade;

  @NonNull
  public final RelativeLayout reAllSubjects;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvAllGrade;

  @NonNull
  public final TextView tvAllSubjects;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View view;

  private ActivityBookMaterialDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llSelect, @NonNull ListView lvList,
      @NonNull RelativeLayout reAllGrade, @NonNull RelativeLayout reAllSubjects,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBarView titleBarView,
      @NonNull TextView tvAllGrade, @NonNull TextView tvAllSubjects, @NonNull View view) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.llSelect = llSelect;
    this.lvList = lvList;
    this.reAllGrade = reAllGrade;
    this.reAllSubjects = reAllSubjects;
    this.refreshLayout = refreshLayout;
    this.titleBarView = titleBarView;
    this.tvAllGrade = tvAllGrade;
    this.tvAllSubjects = tvAllSubjects;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookMaterialDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookMaterialDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value the inflated root even when a parent is given; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_book_material_download, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookMaterialDownloadBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup underway, so the error path names the first absent view.
    int id;
    missingId: {
      // Taken from the root itself, not looked up; the cast throws ClassCastException before any
      // lookup if the root is not a LinearLayout.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.lv_list;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.re_all_grade;
      RelativeLayout reAllGrade = ViewBindings.findChildViewById(rootView, id);
      if (reAllGrade == null) {
        break missingId;
      }

      id = R.id.re_all_subjects;
      RelativeLayout reAllSubjects = ViewBindings.findChildViewById(rootView, id);
      if (reAllSubjects == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so a view with this id that is not a
      // SmartRefreshLayout fails here with ClassCastException rather than returning null.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Uses id title_bar_view; the word-list binding takes its titleBarView from id titleBarView,
      // so the two layouts differ.
      id = R.id.title_bar_view;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_all_grade;
      TextView tvAllGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvAllGrade == null) {
        break missingId;
      }

      id = R.id.tv_all_subjects;
      TextView tvAllSubjects = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSubjects == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; llParent and the root argument are the same
      // view.
      return new ActivityBookMaterialDownloadBinding((LinearLayout) rootView, llParent, llSelect,
          lvList, reAllGrade, reAllSubjects, refreshLayout, titleBarView, tvAllGrade, tvAllSubjects,
          view);
    }
    // Example: with ll_select and lv_list present but re_all_grade absent, id is R.id.re_all_grade
    // here and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

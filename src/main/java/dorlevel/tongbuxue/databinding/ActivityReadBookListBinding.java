/*
 * Binds the activity_read_book_list layout into fourteen public view fields. Thirteen of them are
 * found by id beneath the root. The fourteenth, llParent, is the root itself. Either inflate
 * overload inflates the layout and passes the root to bind. bind casts the root first, then
 * searches the children in a fixed order. It builds the instance only if all of them exist, and
 * otherwise throws a NullPointerException naming the first id it could not find.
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

/**
 * rootView and llParent refer to the same LinearLayout object: one is private and serves getRoot,
 * the other is exposed to callers.
 */
public final class ActivityReadBookListBinding implements ViewBinding {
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
  public final RelativeLayout reAllPress;

  @NonNull
  public final RelativeLayout reAllSubjects;

  /**
   * The refresh container comes from the imported SmartRefreshLayout library. The lookup is typed
   * to that class, so a view with this id of another class fails at assignment instead of
   * producing the missing-view message.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleAarView;

  @NonNull
  public final TextView tvAllGrade;

  @NonNull
  public final TextView tvAllPress;

  @NonNull
  public final TextView tvAllSubjects;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final View view;

  private ActivityReadBookListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llSelect, @NonNull ListView lvList, @NonNull RelativeLayout reAllGrade,
      @NonNull RelativeLayout reAllPress, @NonNull RelativeLayout reAllSubjects,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBarView titleAarView,
      @NonNull TextView tvAllGrade, @NonNull TextView tvAllPress, @NonNull TextView tvAllSubjects,
      @NonNull TextView tvEmpty, @NonNull TextView tvFree, @NonNull View view) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.llSelect = llSelect;
    this.lvList = lvList;
    this.reAllGrade = reAllGrade;
    this.reAllPress = reAllPress;
    this.reAllSubjects = reAllSubjects;
    this.refreshLayout = refreshLayout;
    this.titleAarView = titleAarView;
    this.tvAllGrade = tvAllGrade;
    this.tvAllPress = tvAllPress;
    this.tvAllSubjects = tvAllSubjects;
    this.tvEmpty = tvEmpty;
    this.tvFree = tvFree;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done separately below. A true
    // attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_read_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadBookListBinding bind(@NonNull View rootView) {
    // Because the root doubles as llParent, it is cast before any child is searched. A root that
    // is not a LinearLayout therefore raises ClassCastException at once, before any id check runs.
    LinearLayout llParent = (LinearLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    // The thirteen searches run in alphabetical order of id name, and each records its id first.
    // For example, if llSelect through refreshLayout are found but titleAarView is not, the block
    // exits with id equal to R.id.titleAarView. Later views such as tvAllGrade are then never
    // looked up.
    missingId: {
      id = R.id.llSelect;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.lvList;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.reAllGrade;
      RelativeLayout reAllGrade = ViewBindings.findChildViewById(rootView, id);
      if (reAllGrade == null) {
        break missingId;
      }

      id = R.id.reAllPress;
      RelativeLayout reAllPress = ViewBindings.findChildViewById(rootView, id);
      if (reAllPress == null) {
        break missingId;
      }

      id = R.id.reAllSubjects;
      RelativeLayout reAllSubjects = ViewBindings.findChildViewById(rootView, id);
      if (reAllSubjects == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleAarView;
      TitleBarView titleAarView = ViewBindings.findChildViewById(rootView, id);
      if (titleAarView == null) {
        break missingId;
      }

      id = R.id.tvAllGrade;
      TextView tvAllGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvAllGrade == null) {
        break missingId;
      }

      id = R.id.tvAllPress;
      TextView tvAllPress = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPress == null) {
        break missingId;
      }

      id = R.id.tvAllSubjects;
      TextView tvAllSubjects = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSubjects == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This second cast yields the same object already held in llParent, so both fields end up
      // pointing at the root.
      return new ActivityReadBookListBinding((LinearLayout) rootView, llParent, llSelect, lvList,
          reAllGrade, reAllPress, reAllSubjects, refreshLayout, titleAarView, tvAllGrade, tvAllPress,
          tvAllSubjects, tvEmpty, tvFree, view);
    }
    // getResourceName converts the numeric id into its full resource name, so the message
    // identifies the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

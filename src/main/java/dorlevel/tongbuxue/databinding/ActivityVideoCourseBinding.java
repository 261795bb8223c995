/*
 * Binds the video course layout, a RelativeLayout holding two RecyclerViews, a SmartRefreshLayout,
 * a title bar and a plain view, to final typed fields. Both inflate overloads end in bind. bind
 * finds the five children by ID in order and throws on the first one missing, so a returned
 * binding always has every field set.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityVideoCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  /**
   * Refresh container from the SmartRefresh library; the binding only holds the reference and sets
   * up no listeners.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final View view;

  private ActivityVideoCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvRight, @NonNull SmartRefreshLayout srl,
      @NonNull TitleBarView titleBarView, @NonNull View view) {
    this.rootView = rootView;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.srl = srl;
    this.titleBarView = titleBarView;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached afterwards, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCourseBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it names the view that failed; for
    // example, a missing srl leaves id at R.id.srl, with rvLeft and rvRight already found.
    int id;
    missingId: {
      id = R.id.rvLeft;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rvRight;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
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

      // Reached only when all five views exist; the cast assumes a RelativeLayout root.
      return new ActivityVideoCourseBinding((RelativeLayout) rootView, rvLeft, rvRight, srl,
          titleBarView, view);
    }
    // Converts the ID still held in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

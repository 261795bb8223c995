/*
 * Binds the video screen layout, whose root is a LinearLayout, to typed fields for a video player,
 * a RecyclerView, several text labels and two plain views. inflate inflates the layout and
 * delegates to bind. bind looks up each of the eleven required children by ID in a fixed order and
 * constructs the binding only when all are found; otherwise it throws, naming the first missing
 * ID. Fields are final and assigned once, so a binding stays tied to the view tree it was built
 * from.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final RecyclerView reCourse;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvClickCount;

  @NonNull
  public final TextView tvCourseExercises;

  @NonNull
  public final TextView tvCourseList;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvSumCountCourse;

  @NonNull
  public final TextView tvWeb;

  /**
   * Player view from the GSYVideoPlayer library; the binding only holds the reference and neither
   * configures nor releases it.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  @NonNull
  public final View view;

  private ActivityVideoBinding(@NonNull LinearLayout rootView, @NonNull View lineBottom,
      @NonNull RecyclerView reCourse, @NonNull TextView tvBookName, @NonNull TextView tvClickCount,
      @NonNull TextView tvCourseExercises, @NonNull TextView tvCourseList, @NonNull TextView tvJoin,
      @NonNull TextView tvSumCountCourse, @NonNull TextView tvWeb,
      @NonNull StandardGSYVideoPlayer videoPlayer, @NonNull View view) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.reCourse = reCourse;
    this.tvBookName = tvBookName;
    this.tvClickCount = tvClickCount;
    this.tvCourseExercises = tvCourseExercises;
    this.tvCourseList = tvCourseList;
    this.tvJoin = tvJoin;
    this.tvSumCountCourse = tvSumCountCourse;
    this.tvWeb = tvWeb;
    this.videoPlayer = videoPlayer;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching; the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false gives the root layout params from the parent without
    // adding it. addView below then attaches only on request, and it requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; because it is assigned before each lookup, a break
    // leaves it pointing at the view that was not found.
    int id;
    missingId: {
      // Lookup order matters only for the error: with lineBottom and re_course present but
      // tv_book_name absent, the method stops there and reports tv_book_name, never checking the
      // remaining eight.
      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.re_course;
      RecyclerView reCourse = ViewBindings.findChildViewById(rootView, id);
      if (reCourse == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvClickCount;
      TextView tvClickCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClickCount == null) {
        break missingId;
      }

      id = R.id.tvCourseExercises;
      TextView tvCourseExercises = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseExercises == null) {
        break missingId;
      }

      id = R.id.tvCourseList;
      TextView tvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseList == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvSumCountCourse;
      TextView tvSumCountCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvSumCountCourse == null) {
        break missingId;
      }

      id = R.id.tv_web;
      TextView tvWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvWeb == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Only reached after all eleven lookups; the cast assumes the layout's root is a
      // LinearLayout.
      return new ActivityVideoBinding((LinearLayout) rootView, lineBottom, reCourse, tvBookName,
          tvClickCount, tvCourseExercises, tvCourseList, tvJoin, tvSumCountCourse, tvWeb,
          videoPlayer, view);
    }
    // The integer ID is converted to its resource name so the thrown message identifies the
    // missing view rather than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the nine named child views of the activity_questions_list layout, so
 * callers reach them without repeated id lookups. Either inflate overload inflates the layout and
 * hands its root to bind. bind searches for each child by id and builds the instance only when
 * every one is found. At the first absent id it throws a NullPointerException naming that view,
 * and it expects the layout's root to be a RelativeLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.TitleBarView;

/**
 * Every field is final and set once by the private constructor, so one instance always refers to
 * the views of a single inflation.
 */
public final class ActivityQuestionsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgYy;

  @NonNull
  public final ViewPager2 page2;

  @NonNull
  public final RelativeLayout reBottom;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, and only after each argument has been checked for null.
   */
  private ActivityQuestionsListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgYy,
      @NonNull ViewPager2 page2, @NonNull RelativeLayout reBottom,
      @NonNull TitleBarView titleBarView, @NonNull TextView tvCurrentPosition,
      @NonNull TextView tvHint, @NonNull TextView tvLeft, @NonNull TextView tvNext,
      @NonNull View view) {
    this.rootView = rootView;
    this.imgYy = imgYy;
    this.page2 = page2;
    this.reBottom = reBottom;
    this.titleBarView = titleBarView;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvHint = tvHint;
    this.tvLeft = tvLeft;
    this.tvNext = tvNext;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the root take layout params from that container
    // while leaving attachment to the check below. When attachToParent is true, parent must be
    // non-null or addView fails on a null receiver.
    View root = inflater.inflate(R.layout.activity_questions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a miss leaves the block with id still holding
    // that view's id. For example, if img_yy is found but page2 is not, id ends as R.id.page2 and
    // no later id is searched. The lookups follow the alphabetical order of the id names, which
    // decides which view is reported when several are absent.
    missingId: {
      id = R.id.img_yy;
      ImageView imgYy = ViewBindings.findChildViewById(rootView, id);
      if (imgYy == null) {
        break missingId;
      }

      id = R.id.page2;
      ViewPager2 page2 = ViewBindings.findChildViewById(rootView, id);
      if (page2 == null) {
        break missingId;
      }

      id = R.id.re_bottom;
      RelativeLayout reBottom = ViewBindings.findChildViewById(rootView, id);
      if (reBottom == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_current_position;
      TextView tvCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type raises
      // ClassCastException here, even after every child was found.
      return new ActivityQuestionsListBinding((RelativeLayout) rootView, imgYy, page2, reBottom,
          titleBarView, tvCurrentPosition, tvHint, tvLeft, tvNext, view);
    }
    // Turns the numeric id into its full resource name, such as "dorlevel.tongbuxue:id/page2", so
    // the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, so the message
    // text is the only place that says which view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

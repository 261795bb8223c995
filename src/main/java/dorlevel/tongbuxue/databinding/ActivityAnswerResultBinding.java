/*
 * Binds activity_answer_result: eight views below the LinearLayout root are looked up by their
 * snake_case ids and kept in camelCase fields, for example R.id.tv_accuracy in tvAccuracy. inflate
 * creates the views and defers to bind, which either returns a complete binding or throws a
 * NullPointerException naming the first id it failed to find.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

/**
 * Binding for activity_answer_result.
 */
public final class ActivityAnswerResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView lvTopic;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View view;

  /**
   * Private: only bind creates instances, after checking every argument for null.
   */
  private ActivityAnswerResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull RecyclerView lvTopic, @NonNull TextView tvAccuracy, @NonNull TextView tvBigTitle, @NonNull TextView tvError, @NonNull TextView tvRight, @NonNull TextView tvTime, @NonNull TextView tvTotal, @NonNull View view) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.lvTopic = lvTopic;
    this.tvAccuracy = tvAccuracy;
    this.tvBigTitle = tvBigTitle;
    this.tvError = tvError;
    this.tvRight = tvRight;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so when asked, and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_answer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields; the first one returning null breaks out with id left
    // on that view.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lv_topic;
      // The generic lookup is cast to RecyclerView at this assignment, so a view of another class
      // under lv_topic fails here with ClassCastException, not with the missing-view error.
      RecyclerView lvTopic = ViewBindings.findChildViewById(rootView, id);
      if (lvTopic == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_big_title;
      TextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top tag is not a LinearLayout.
      return new ActivityAnswerResultBinding((LinearLayout) rootView, imgBack, lvTopic, tvAccuracy, tvBigTitle, tvError, tvRight, tvTime, tvTotal, view);
    }
    // Turns the id into its full resource name, such as dorlevel.tongbuxue:id/tv_time when the
    // tv_time lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

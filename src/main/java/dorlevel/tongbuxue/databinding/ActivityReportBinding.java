/*
 * Binds the activity_report layout, holding five child views under a LinearLayout root. Either
 * inflate overload inflates the layout and passes the root to bind. bind searches the five ids in
 * alphabetical order and returns an instance only if every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.TitleBarView;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtFeedback;

  @NonNull
  public final GridView grFeedback;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, after every child reference has passed its null check.
   */
  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull EditText edtFeedback,
      @NonNull GridView grFeedback, @NonNull TitleBarView titleBarView, @NonNull TextView tvSubmit,
      @NonNull View view) {
    this.rootView = rootView;
    this.edtFeedback = edtFeedback;
    this.grFeedback = grFeedback;
    this.titleBarView = titleBarView;
    this.tvSubmit = tvSubmit;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is left detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records its id before searching. If edt_feedback and gr_feedback are present but
    // title_bar_view is not, id is R.id.title_bar_view on exit, and tv_submit and view are never
    // checked.
    missingId: {
      id = R.id.edt_feedback;
      EditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.gr_feedback;
      GridView grFeedback = ViewBindings.findChildViewById(rootView, id);
      if (grFeedback == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other type raises ClassCastException
      // at this cast.
      return new ActivityReportBinding((LinearLayout) rootView, edtFeedback, grFeedback,
          titleBarView, tvSubmit, view);
    }
    // The resource name of the recorded id becomes the message text, identifying which view the
    // layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

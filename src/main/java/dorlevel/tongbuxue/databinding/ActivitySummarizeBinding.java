/*
 * Binds the activity_summarize layout to a holder for a grid, a title bar, six text views and a
 * plain view under a LinearLayout root. inflate builds the tree from the resource and always goes
 * through bind. bind searches for the nine children in a fixed order and builds the holder only
 * when every one is present. The fields are final and set once in the private constructor, so a
 * holder either has every reference or is never created.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.TitleBarView;

public final class ActivitySummarizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvWords;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvCwTNum;

  @NonNull
  public final TextView tvLxSj;

  @NonNull
  public final TextView tvLxTNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnitTitle;

  @NonNull
  public final TextView tvZqLNum;

  @NonNull
  public final View view;

  /**
   * Private, so the only way to get a holder is through bind's checked lookups.
   */
  private ActivitySummarizeBinding(@NonNull LinearLayout rootView, @NonNull GridView gvWords,
      @NonNull TitleBarView titleBarView, @NonNull TextView tvCwTNum, @NonNull TextView tvLxSj,
      @NonNull TextView tvLxTNum, @NonNull TextView tvTime, @NonNull TextView tvUnitTitle,
      @NonNull TextView tvZqLNum, @NonNull View view) {
    this.rootView = rootView;
    this.gvWords = gvWords;
    this.titleBarView = titleBarView;
    this.tvCwTNum = tvCwTNum;
    this.tvLxSj = tvLxSj;
    this.tvLxTNum = tvLxTNum;
    this.tvTime = tvTime;
    this.tvUnitTitle = tvUnitTitle;
    this.tvZqLNum = tvZqLNum;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummarizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummarizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching is a separate step. parent, if given, supplies layout
    // params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_summarize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummarizeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      // Lookups run in this order, and only the earliest missing child is reported. If gvWords and
      // tvTime are both absent, the message names gvWords and says nothing of tvTime.
      id = R.id.gvWords;
      GridView gvWords = ViewBindings.findChildViewById(rootView, id);
      if (gvWords == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tvCwTNum;
      TextView tvCwTNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCwTNum == null) {
        break missingId;
      }

      id = R.id.tvLxSj;
      TextView tvLxSj = ViewBindings.findChildViewById(rootView, id);
      if (tvLxSj == null) {
        break missingId;
      }

      id = R.id.tvLxTNum;
      TextView tvLxTNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLxTNum == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnitTitle;
      TextView tvUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitle == null) {
        break missingId;
      }

      id = R.id.tvZqLNum;
      TextView tvZqLNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZqLNum == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null. The cast needs the layout's top
      // element to be a LinearLayout.
      return new ActivitySummarizeBinding((LinearLayout) rootView, gvWords, titleBarView, tvCwTNum,
          tvLxSj, tvLxTNum, tvTime, tvUnitTitle, tvZqLNum, view);
    }
    // Builds the message from the id of the lookup that broke out, giving a resource name instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the answer-result layout. bind takes an inflated LinearLayout root, looks up six required
 * descendants by id, and keeps them plus the root in final fields for callers to fill. inflate
 * always produces the root from R.layout.layout_answer_result before calling bind, so a binding
 * exists only once every required view has been found. The root is stored twice, as rootView and
 * as linearLayout.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class LayoutAnswerResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final TextView tvMyAnswerResult;

  @NonNull
  public final TextView tvMyAnswerValue;

  @NonNull
  public final TextView tvRightAnswer;

  @NonNull
  public final TextView tvRightAnswerValue;

  private LayoutAnswerResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvMyAnswer, @NonNull TextView tvMyAnswerResult,
      @NonNull TextView tvMyAnswerValue, @NonNull TextView tvRightAnswer,
      @NonNull TextView tvRightAnswerValue) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.tvMyAnswer = tvMyAnswer;
    this.tvMyAnswerResult = tvMyAnswerResult;
    this.tvMyAnswerValue = tvMyAnswerValue;
    this.tvRightAnswer = tvRightAnswer;
    this.tvRightAnswerValue = tvRightAnswerValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params fit it. Attach stays off here so that
    // attaching happens once, below.
    View root = inflater.inflate(R.layout.layout_answer_result, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerResultBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id to the error below.
    int id;
    missingId: {
      // linearLayout is the root cast, not a lookup. A root that is not a LinearLayout fails here
      // with ClassCastException before any id is checked.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // Each id is stored before its lookup so that a break leaves id holding the view that was
      // not found. For example, a missing tv_my_answer_value exits with id equal to
      // R.id.tv_my_answer_value, and the error names that view.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_my_answer;
      TextView tvMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswer == null) {
        break missingId;
      }

      id = R.id.tv_my_answer_result;
      TextView tvMyAnswerResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswerResult == null) {
        break missingId;
      }

      id = R.id.tv_my_answer_value;
      TextView tvMyAnswerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswerValue == null) {
        break missingId;
      }

      id = R.id.tv_right_answer;
      TextView tvRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      id = R.id.tv_right_answer_value;
      TextView tvRightAnswerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnswerValue == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, which lets every field keep its @NonNull
      // promise.
      return new LayoutAnswerResultBinding((LinearLayout) rootView, linearLayout, relativeLayout,
          tvMyAnswer, tvMyAnswerResult, tvMyAnswerValue, tvRightAnswer, tvRightAnswerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

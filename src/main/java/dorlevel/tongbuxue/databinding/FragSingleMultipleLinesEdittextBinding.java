/*
 * Binds the frag_single_multiple_lines_edittext layout: an answer result view, an EditText for
 * input, a separate tvEdtAnswer TextView, category and confirm text views, and a WebView. inflate
 * creates the view tree, optionally adds it to a parent, then calls bind. bind looks up all six
 * ids in a fixed order. It throws naming the first one missing, or else stores them through the
 * private constructor. getRoot returns the LinearLayout root.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.weight.AnswerResultView;

public final class FragSingleMultipleLinesEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnswerResultView answerResultView;

  /**
   * The EditText where the answer is typed; tvEdtAnswer below is a distinct TextView found under
   * its own id.
   */
  @NonNull
  public final EditText edtAnswer;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvConfirm;

  /**
   * A separate TextView looked up under tv_edt_answer; it is not the same view as edtAnswer.
   */
  @NonNull
  public final TextView tvEdtAnswer;

  @NonNull
  public final WebView web;

  private FragSingleMultipleLinesEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull AnswerResultView answerResultView, @NonNull EditText edtAnswer,
      @NonNull TextView tvCategoryName, @NonNull TextView tvConfirm, @NonNull TextView tvEdtAnswer,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.answerResultView = answerResultView;
    this.edtAnswer = edtAnswer;
    this.tvCategoryName = tvCategoryName;
    this.tvConfirm = tvConfirm;
    this.tvEdtAnswer = tvEdtAnswer;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSingleMultipleLinesEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSingleMultipleLinesEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params during inflation, but attaching is left to addView
    // and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_single_multiple_lines_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSingleMultipleLinesEdittextBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in 'id'.
    int id;
    missingId: {
      id = R.id.answerResultView;
      AnswerResultView answerResultView = ViewBindings.findChildViewById(rootView, id);
      if (answerResultView == null) {
        break missingId;
      }

      // A null result here stops bind before tv_category_name and the later ids are searched, and
      // id keeps this value for the error.
      id = R.id.edt_answer;
      EditText edtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edtAnswer == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Checked after tv_confirm. If both tv_edt_answer and web are missing, the message names
      // tv_edt_answer.
      id = R.id.tv_edt_answer;
      TextView tvEdtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvEdtAnswer == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the cast fails for any other root type even after
      // all six views were found.
      return new FragSingleMultipleLinesEdittextBinding((LinearLayout) rootView, answerResultView,
          edtAnswer, tvCategoryName, tvConfirm, tvEdtAnswer, web);
    }
    // getResourceName maps the int still held in id to a name such as
    // dorlevel.tongbuxue:id/edt_answer for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

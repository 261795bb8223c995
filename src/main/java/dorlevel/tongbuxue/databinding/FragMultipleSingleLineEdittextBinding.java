/*
 * Collects the views of the frag_multiple_single_line_edittext layout: an answer result view, a
 * MultipleEdittextView, two text views and a MyWebView. inflate creates the layout under an
 * optional parent and passes its root to bind. bind checks each id in turn and throws on the first
 * one missing, so a binding exists only when all five views were found. getRoot hands back the
 * LinearLayout root for the caller to display or attach.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.weight.AnswerResultView;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.weight.MultipleEdittextView;
import dorlevel.tongbuxue.weight.MyWebView;

public final class FragMultipleSingleLineEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnswerResultView answerResultView;

  /**
   * Typed as the MultipleEdittextView class; a view under this id must be of that type to be
   * stored here.
   */
  @NonNull
  public final MultipleEdittextView multipleEdittextView;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final MyWebView web;

  private FragMultipleSingleLineEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull AnswerResultView answerResultView,
      @NonNull MultipleEdittextView multipleEdittextView, @NonNull TextView tvCategoryName,
      @NonNull TextView tvConfirm, @NonNull MyWebView web) {
    this.rootView = rootView;
    this.answerResultView = answerResultView;
    this.multipleEdittextView = multipleEdittextView;
    this.tvCategoryName = tvCategoryName;
    this.tvConfirm = tvConfirm;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMultipleSingleLineEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMultipleSingleLineEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attaching happens in the addView
    // step, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_multiple_single_line_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMultipleSingleLineEdittextBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in 'id'.
    int id;
    missingId: {
      // Checked first, so a layout missing this view and also missing others reports
      // answerResultView in the exception.
      id = R.id.answerResultView;
      AnswerResultView answerResultView = ViewBindings.findChildViewById(rootView, id);
      if (answerResultView == null) {
        break missingId;
      }

      // Lookups are by id under rootView; the field type on the left decides the class the found
      // view is treated as.
      id = R.id.multipleEdittextView;
      MultipleEdittextView multipleEdittextView = ViewBindings.findChildViewById(rootView, id);
      if (multipleEdittextView == null) {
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

      id = R.id.web;
      MyWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Builds the binding only after every lookup has succeeded; casting rootView to LinearLayout
      // means a root of another type fails here instead.
      return new FragMultipleSingleLineEdittextBinding((LinearLayout) rootView, answerResultView,
          multipleEdittextView, tvCategoryName, tvConfirm, web);
    }
    // id still holds the value set just before the failed check, so the resolved name matches the
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated frag_hearing_multiple_single_choice layout in an object whose final fields
 * hold its six required child views, one of them a nested LayoutHearingPlayMp3Binding rather than
 * a raw view. Both inflate overloads end in bind. bind looks up each view by id in a fixed order.
 * It then either builds the object through the private constructor or throws, naming the first id
 * it could not find. getRoot returns the root, which must be a LinearLayout because bind casts it.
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

public final class FragHearingMultipleSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnswerResultView answerResultView;

  @NonNull
  public final LayoutHearingPlayMp3Binding linearLayout;

  @NonNull
  public final MultipleEdittextView multipleEdittextView;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final MyWebView web;

  private FragHearingMultipleSingleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull AnswerResultView answerResultView, @NonNull LayoutHearingPlayMp3Binding linearLayout,
      @NonNull MultipleEdittextView multipleEdittextView, @NonNull TextView tvCategoryName,
      @NonNull TextView tvConfirm, @NonNull MyWebView web) {
    this.rootView = rootView;
    this.answerResultView = answerResultView;
    this.linearLayout = linearLayout;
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
  public static FragHearingMultipleSingleChoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the returned getRoot() is left detached and without parent-derived layout
    // params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHearingMultipleSingleChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent without adding it. The addView below is the only attach step, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_hearing_multiple_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHearingMultipleSingleChoiceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in 'id'.
    int id;
    missingId: {
      // Lookups run in this order. If both tv_confirm and web are absent, the exception names only
      // tv_confirm, because the first failure stops the search.
      id = R.id.answerResultView;
      AnswerResultView answerResultView = ViewBindings.findChildViewById(rootView, id);
      if (answerResultView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      View linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the container is found, before multipleEdittextView and
      // the later views are looked up.
      LayoutHearingPlayMp3Binding binding_linearLayout = LayoutHearingPlayMp3Binding.bind(linearLayout);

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

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout,
      // even when every child id was found.
      return new FragHearingMultipleSingleChoiceBinding((LinearLayout) rootView, answerResultView,
          binding_linearLayout, multipleEdittextView, tvCategoryName, tvConfirm, web);
    }
    // Reached only through a break. getResourceName turns the int held in id into a readable
    // package:type/entry name, for example dorlevel.tongbuxue:id/web, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

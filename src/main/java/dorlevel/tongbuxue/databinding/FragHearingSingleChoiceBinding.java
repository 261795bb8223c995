/*
 * Holds the views of the inflated frag_hearing_single_choice layout: an answer result view, a
 * nested audio-player binding, a RecyclerView of options, two text views and a plain WebView. The
 * inflate overloads delegate to bind. bind searches the root for each id in a fixed order. The
 * first id not found aborts construction with an exception carrying that id's resource name.
 * Otherwise the private constructor stores every view, and getRoot returns the LinearLayout root.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.weight.AnswerResultView;

public final class FragHearingSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnswerResultView answerResultView;

  @NonNull
  public final LayoutHearingPlayMp3Binding linearLayout;

  @NonNull
  public final RecyclerView lvOptions;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WebView web;

  private FragHearingSingleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull AnswerResultView answerResultView, @NonNull LayoutHearingPlayMp3Binding linearLayout,
      @NonNull RecyclerView lvOptions, @NonNull TextView tvCategoryName,
      @NonNull TextView tvConfirm, @NonNull WebView web) {
    this.rootView = rootView;
    this.answerResultView = answerResultView;
    this.linearLayout = linearLayout;
    this.lvOptions = lvOptions;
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
  public static FragHearingSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with a null parent, so the root stays unattached and
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHearingSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView rather than by the inflater. parent still
    // reaches the inflater so that the root gets layout params suited to it, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_hearing_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHearingSingleChoiceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in 'id'.
    int id;
    missingId: {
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
      // The container found under linearLayout is wrapped at once; lookup of lv_options and the
      // rest only starts after this nested bind returns.
      LayoutHearingPlayMp3Binding binding_linearLayout = LayoutHearingPlayMp3Binding.bind(linearLayout);

      // The options list is a RecyclerView here, so a layout that supplies another view type under
      // lv_options will not match this field's type.
      id = R.id.lv_options;
      RecyclerView lvOptions = ViewBindings.findChildViewById(rootView, id);
      if (lvOptions == null) {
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
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind works only on a root of that type, whichever
      // inflate or caller produced it.
      return new FragHearingSingleChoiceBinding((LinearLayout) rootView, answerResultView,
          binding_linearLayout, lvOptions, tvCategoryName, tvConfirm, web);
    }
    // Only the id of the first failed lookup reaches here. If lv_options and web are both missing,
    // the message names lv_options.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the frag_multiple_choice layout to five required child views: the answer result view, an
 * options RecyclerView, the category and confirm text views, and a MyWebView. Each inflate
 * overload inflates the layout, optionally adds it to a parent, and passes the root to bind. bind
 * finds each view by id in declaration order. It throws naming the first missing id, or else
 * returns the binding whose getRoot is the LinearLayout root.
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
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.weight.AnswerResultView;
import dorlevel.tongbuxue.weight.MyWebView;

public final class FragMultipleChoiceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnswerResultView answerResultView;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final MyWebView web;

  private FragMultipleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull AnswerResultView answerResultView, @NonNull RecyclerView rvOptions,
      @NonNull TextView tvCategoryName, @NonNull TextView tvConfirm, @NonNull MyWebView web) {
    this.rootView = rootView;
    this.answerResultView = answerResultView;
    this.rvOptions = rvOptions;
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
  public static FragMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to derive layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. When attachToParent is true, the addView call
    // attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.frag_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMultipleChoiceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in 'id'.
    int id;
    missingId: {
      id = R.id.answerResultView;
      AnswerResultView answerResultView = ViewBindings.findChildViewById(rootView, id);
      if (answerResultView == null) {
        break missingId;
      }

      // The first lookup that returns null breaks out with id still set to that id, so the later
      // views are never searched.
      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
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

      // The cast requires the layout's root to be a LinearLayout. If it is not, a
      // ClassCastException is thrown here, after all five lookups have succeeded.
      return new FragMultipleChoiceBinding((LinearLayout) rootView, answerResultView, rvOptions,
          tvCategoryName, tvConfirm, web);
    }
    // getResourceName maps the failing int id to a name such as dorlevel.tongbuxue:id/rv_options,
    // which becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

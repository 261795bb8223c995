/*
 * Binds the activity_syschronized_practice layout to a holder for a back image, a recycler view, a
 * top RelativeLayout, three text views and an app-bar view under a LinearLayout root. inflate
 * builds the tree and passes the root to bind. bind finds the seven children in order and only
 * then calls the private constructor. This layout has no TitleBarView, so its header parts are
 * separate views each looked up by its own id.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class ActivitySyschronizedPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView lvQuestionType;

  @NonNull
  public final RelativeLayout reTop;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvStartAnsweringQuestions;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewAppBar;

  /**
   * Private, so holders exist only after bind has checked each of the seven ids.
   */
  private ActivitySyschronizedPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull RecyclerView lvQuestionType,
      @NonNull RelativeLayout reTop, @NonNull TextView tvBigTitle,
      @NonNull TextView tvStartAnsweringQuestions, @NonNull TextView tvTitle,
      @NonNull View viewAppBar) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.lvQuestionType = lvQuestionType;
    this.reTop = reTop;
    this.tvBigTitle = tvBigTitle;
    this.tvStartAnsweringQuestions = tvStartAnsweringQuestions;
    this.tvTitle = tvTitle;
    this.viewAppBar = viewAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyschronizedPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyschronizedPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added explicitly if asked. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_syschronized_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyschronizedPracticeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      // Checked in this fixed order, so a layout lacking both img_back and tv_title reports
      // img_back.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lv_question_type;
      RecyclerView lvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (lvQuestionType == null) {
        break missingId;
      }

      id = R.id.re_top;
      RelativeLayout reTop = ViewBindings.findChildViewById(rootView, id);
      if (reTop == null) {
        break missingId;
      }

      id = R.id.tv_big_title;
      TextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_answering_questions;
      TextView tvStartAnsweringQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAnsweringQuestions == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_app_bar;
      View viewAppBar = ViewBindings.findChildViewById(rootView, id);
      if (viewAppBar == null) {
        break missingId;
      }

      // All seven references are non-null here. The cast assumes the top element is a LinearLayout
      // and throws ClassCastException otherwise.
      return new ActivitySyschronizedPracticeBinding((LinearLayout) rootView, imgBack,
          lvQuestionType, reTop, tvBigTitle, tvStartAnsweringQuestions, tvTitle, viewAppBar);
    }
    // The message carries the resource name of the one id that broke out, not a list of all
    // missing ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

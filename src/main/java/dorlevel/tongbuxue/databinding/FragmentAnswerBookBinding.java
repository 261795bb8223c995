/*
 * Holds typed references to the views of the fragment_answer_book layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, and a caller with an already inflated root can
 * call bind directly. bind looks up every required child by id and only then calls the private
 * constructor, so each public field is set once and is never null. If any child is absent, bind
 * throws instead of returning a partial binding.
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
import dorlevel.tongbuxue.weight.TitleBarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAnswerBookBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutGrade;

  @NonNull
  public final LinearLayout linearLayoutSubject;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srBook;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final View view;

  private FragmentAnswerBookBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutGrade,
      @NonNull LinearLayout linearLayoutSubject, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout srBook, @NonNull TitleBarView titleBar,
      @NonNull TextView tvGrade, @NonNull TextView tvNoData, @NonNull TextView tvSubject,
      @NonNull View view) {
    this.rootView = rootView;
    this.line = line;
    this.linearLayout = linearLayout;
    this.linearLayoutGrade = linearLayoutGrade;
    this.linearLayoutSubject = linearLayoutSubject;
    this.recyclerView = recyclerView;
    this.srBook = srBook;
    this.titleBar = titleBar;
    this.tvGrade = tvGrade;
    this.tvNoData = tvNoData;
    this.tvSubject = tvSubject;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root rather than parent; a
    // non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.fragment_answer_book, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout, because it is cast at the end, and must contain
   * all eleven ids checked below.
   */
  @NonNull
  public static FragmentAnswerBookBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break skips the return, so the throw below is reached only through a failed lookup.
    // Lookups run in field order, so if both tvGrade and tvNoData are missing, the error names
    // tvGrade and tvNoData is never looked up.
    missingId: {
      id = R.id.line;
      // findChildViewById searches the views under rootView and returns null when none of them has
      // this id.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutGrade;
      LinearLayout linearLayoutGrade = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGrade == null) {
        break missingId;
      }

      id = R.id.linearLayoutSubject;
      LinearLayout linearLayoutSubject = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSubject == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sr_book;
      SmartRefreshLayout srBook = ViewBindings.findChildViewById(rootView, id);
      if (srBook == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new FragmentAnswerBookBinding((LinearLayout) rootView, line, linearLayout,
          linearLayoutGrade, linearLayoutSubject, recyclerView, srBook, titleBar, tvGrade,
          tvNoData, tvSubject, view);
    }
    // Turns the numeric id back into its resource name in package:type/entry form, so the message
    // ends in text such as id/sr_book rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

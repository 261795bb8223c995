/*
 * Gives typed access to the root and eleven view fields of the activity_book_words_list layout,
 * one being the root itself, including a RecyclerView, a SmartRefreshLayout and a TitleBarView.
 * The inflate overloads create the tree and hand it to bind. bind looks up each required view in a
 * fixed order and builds the binding through the private constructor only after all succeed. The
 * first absent id stops binding with a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBookWordsListBinding implements ViewBinding {
  /**
   * Same view as llParent; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RelativeLayout reAllGrade;

  @NonNull
  public final RelativeLayout reAllPress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvAllGrade;

  @NonNull
  public final TextView tvAllPress;

  /**
   * Required like every other field: a layout without tv_empty cannot be bound at all.
   */
  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final View view;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private ActivityBookWordsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llSelect,
      @NonNull RelativeLayout reAllGrade, @NonNull RelativeLayout reAllPress,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBarView titleBarView, @NonNull TextView tvAllGrade, @NonNull TextView tvAllPress,
      @NonNull TextView tvEmpty, @NonNull View view) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.llSelect = llSelect;
    this.reAllGrade = reAllGrade;
    this.reAllPress = reAllPress;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBarView = titleBarView;
    this.tvAllGrade = tvAllGrade;
    this.tvAllPress = tvAllPress;
    this.tvEmpty = tvEmpty;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookWordsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookWordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false so the inflated root is returned and passed to bind; the parent, if any, still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_book_words_list, parent, false);
    // Non-null parent required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookWordsListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path can name the first missing view.
    int id;
    missingId: {
      // Root reused instead of searched for; ClassCastException here if the layout root is not a
      // LinearLayout.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.re_all_grade;
      RelativeLayout reAllGrade = ViewBindings.findChildViewById(rootView, id);
      if (reAllGrade == null) {
        break missingId;
      }

      id = R.id.re_all_press;
      RelativeLayout reAllPress = ViewBindings.findChildViewById(rootView, id);
      if (reAllPress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view with this id of another type fails with ClassCastException at this assignment, not
      // with the missing-view error below.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Id titleBarView here, unlike title_bar_view in the material-download and bookshelf
      // bindings, though the field name is the same.
      id = R.id.titleBarView;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_all_grade;
      TextView tvAllGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvAllGrade == null) {
        break missingId;
      }

      id = R.id.tv_all_press;
      TextView tvAllPress = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPress == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed.
      return new ActivityBookWordsListBinding((LinearLayout) rootView, llParent, llSelect,
          reAllGrade, reAllPress, recyclerView, refreshLayout, titleBarView, tvAllGrade, tvAllPress,
          tvEmpty, view);
    }
    // Example: if ll_select, re_all_grade and re_all_press are found but recyclerView is not, id
    // equals R.id.recyclerView and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

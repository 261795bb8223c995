/*
 * Holds typed references to two RecyclerViews, a title bar and three AppCompatTextViews in the
 * activity_phonics layout, whose root is a LinearLayoutCompat. Both inflate methods inflate the
 * layout and end in bind. bind resolves the six ids in a fixed order, then passes them with the
 * cast root to the private constructor. A missing id stops the lookups and throws instead of
 * producing a partial binding.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.TitleBarView;

public final class ActivityPhonicsBinding implements ViewBinding {
  /**
   * The root type is LinearLayoutCompat, so bind's cast fails on a root of any other class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * contentRecycleView and mRecyclerView are separate lists with separate ids; each needs its own
   * adapter set up elsewhere.
   */
  @NonNull
  public final RecyclerView contentRecycleView;

  @NonNull
  public final AppCompatTextView cutBook;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBarView titleBarView;

  /**
   * Bound from id tv_category_name, while tvUnitName uses the id tvUnitName unchanged; renaming
   * either id in the layout breaks its lookup here.
   */
  @NonNull
  public final AppCompatTextView tvCategoryName;

  @NonNull
  public final AppCompatTextView tvUnitName;

  private ActivityPhonicsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView contentRecycleView, @NonNull AppCompatTextView cutBook,
      @NonNull RecyclerView mRecyclerView, @NonNull TitleBarView titleBarView,
      @NonNull AppCompatTextView tvCategoryName, @NonNull AppCompatTextView tvUnitName) {
    this.rootView = rootView;
    this.contentRecycleView = contentRecycleView;
    this.cutBook = cutBook;
    this.mRecyclerView = mRecyclerView;
    this.titleBarView = titleBarView;
    this.tvCategoryName = tvCategoryName;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the LinearLayoutCompat; passing true would return parent, and
    // bind would cast that instead.
    View root = inflater.inflate(R.layout.activity_phonics, parent, false);
    // attachToParent true needs a non-null parent, since addView on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonicsBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups follow field order, so contentRecycleView is the first id checked and reported.
      id = R.id.contentRecycleView;
      RecyclerView contentRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycleView == null) {
        break missingId;
      }

      id = R.id.cutBook;
      AppCompatTextView cutBook = ViewBindings.findChildViewById(rootView, id);
      if (cutBook == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvUnitName;
      AppCompatTextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // The cast happens only after all six children were found.
      return new ActivityPhonicsBinding((LinearLayoutCompat) rootView, contentRecycleView, cutBook,
          mRecyclerView, titleBarView, tvCategoryName, tvUnitName);
    }
    // Example: a layout lacking cutBook yields "Missing required view with ID:
    // dorlevel.tongbuxue:id/cutBook".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to two AppCompatButtons, a RecyclerView, a ViewPager2, a nested
 * RelativeLayout and a title bar in the activity_phonics_details layout, whose root is also a
 * RelativeLayout. Both inflate methods inflate the layout and end in bind. bind resolves the six
 * ids in order and calls the private constructor only when all are found. A missing id throws with
 * that id's resource name instead.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.TitleBarView;

public final class ActivityPhonicsDetailsBinding implements ViewBinding {
  /**
   * The outer root, which is a different view from rlTitle, even though both are RelativeLayouts.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnForward;

  @NonNull
  public final AppCompatButton btnRetreat;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ViewPager2 mViewPager2;

  /**
   * An inner RelativeLayout found by id rlTitle; it is not the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TitleBarView titleBarView;

  private ActivityPhonicsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnForward, @NonNull AppCompatButton btnRetreat,
      @NonNull RecyclerView mRecyclerView, @NonNull ViewPager2 mViewPager2,
      @NonNull RelativeLayout rlTitle, @NonNull TitleBarView titleBarView) {
    this.rootView = rootView;
    this.btnForward = btnForward;
    this.btnRetreat = btnRetreat;
    this.mRecyclerView = mRecyclerView;
    this.mViewPager2 = mViewPager2;
    this.rlTitle = rlTitle;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonicsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonicsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the outer RelativeLayout; with true LayoutInflater returns
    // parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.activity_phonics_details, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonicsDetailsBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // Order matters only for the error: with btnForward and btnRetreat both absent, btnForward
      // is reported.
      id = R.id.btnForward;
      AppCompatButton btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnRetreat;
      AppCompatButton btnRetreat = ViewBindings.findChildViewById(rootView, id);
      if (btnRetreat == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mViewPager2;
      ViewPager2 mViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager2 == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // Cast to RelativeLayout after all six lookups; another root type throws ClassCastException.
      return new ActivityPhonicsDetailsBinding((RelativeLayout) rootView, btnForward, btnRetreat,
          mRecyclerView, mViewPager2, rlTitle, titleBarView);
    }
    // For example, a missing rlTitle gives "Missing required view with ID:
    // dorlevel.tongbuxue:id/rlTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

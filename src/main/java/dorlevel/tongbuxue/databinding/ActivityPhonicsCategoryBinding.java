/*
 * Holds typed references to a name RecyclerView, a ViewPager2 and a title bar in the
 * activity_phonics_category layout, under a LinearLayoutCompat root. The inflate methods inflate
 * the layout and pass it to bind. bind checks the three ids in order and builds the binding only
 * when each exists, throwing with the first missing id's name otherwise.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.TitleBarView;

public final class ActivityPhonicsCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * mNameRecyclerView and mViewPager are bound as separate views; the binding itself does not link
   * them.
   */
  @NonNull
  public final RecyclerView mNameRecyclerView;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final TitleBarView titleBarView;

  private ActivityPhonicsCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView mNameRecyclerView, @NonNull ViewPager2 mViewPager,
      @NonNull TitleBarView titleBarView) {
    this.rootView = rootView;
    this.mNameRecyclerView = mNameRecyclerView;
    this.mViewPager = mViewPager;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonicsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonicsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the LinearLayoutCompat that bind casts, while a given
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_phonics_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonicsCategoryBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // Checked first, so a layout lacking both this id and mViewPager reports mNameRecyclerView.
      id = R.id.mNameRecyclerView;
      RecyclerView mNameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mNameRecyclerView == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivityPhonicsCategoryBinding((LinearLayoutCompat) rootView, mNameRecyclerView,
          mViewPager, titleBarView);
    }
    // Gives a resource name such as dorlevel.tongbuxue:id/mViewPager for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_read_play layout: eight plain child views plus a nested binding for an
 * included bar layout. Either inflate overload inflates the layout and passes its root to bind.
 * bind searches each id in alphabetical order and wraps the included view with
 * ActivityBarReadBinding.bind. It returns the instance only when every lookup succeeds. The first
 * missing id ends the search with a NullPointerException naming it, and the root must be a
 * LinearLayout.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import dorlevel.tongbuxue.R;

/**
 * Callers reach the included layout's children through includeRead, which is a binding object
 * rather than a view, and through its own fields.
 */
public final class ActivityReadPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * This field holds the result of ActivityBarReadBinding.bind on the included root, not the
   * included view itself.
   */
  @NonNull
  public final ActivityBarReadBinding includeRead;

  @NonNull
  public final LinearLayout llMainLeft;

  @NonNull
  public final ListView lvTopic;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvPageNum;

  @NonNull
  public final TextView tvTranslationContent;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  private ActivityReadPlayBinding(@NonNull LinearLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ActivityBarReadBinding includeRead,
      @NonNull LinearLayout llMainLeft, @NonNull ListView lvTopic, @NonNull TextView tvBookName,
      @NonNull TextView tvPageNum, @NonNull TextView tvTranslationContent, @NonNull View view,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.includeRead = includeRead;
    this.llMainLeft = llMainLeft;
    this.lvTopic = lvTopic;
    this.tvBookName = tvBookName;
    this.tvPageNum = tvPageNum;
    this.tvTranslationContent = tvTranslationContent;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching happens below. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_read_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records its id before searching, so a miss exits with that id. If drawerLayout and
    // includeRead exist but llMainLeft does not, id is R.id.llMainLeft when the block is left.
    missingId: {
      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.includeRead;
      // The include is first fetched as a plain View and checked for null, so an absent include is
      // reported under R.id.includeRead like any other view.
      View includeRead = ViewBindings.findChildViewById(rootView, id);
      if (includeRead == null) {
        break missingId;
      }
      // This call runs in the middle of the sequence, before llMainLeft and the later ids are
      // checked. It therefore happens even when a later view turns out to be missing and the
      // method throws.
      ActivityBarReadBinding binding_includeRead = ActivityBarReadBinding.bind(includeRead);

      id = R.id.llMainLeft;
      LinearLayout llMainLeft = ViewBindings.findChildViewById(rootView, id);
      if (llMainLeft == null) {
        break missingId;
      }

      id = R.id.lvTopic;
      ListView lvTopic = ViewBindings.findChildViewById(rootView, id);
      if (lvTopic == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvPageNum;
      TextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      id = R.id.tvTranslationContent;
      TextView tvTranslationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationContent == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type raises
      // ClassCastException after all lookups pass.
      return new ActivityReadPlayBinding((LinearLayout) rootView, drawerLayout, binding_includeRead,
          llMainLeft, lvTopic, tvBookName, tvPageNum, tvTranslationContent, view, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first absent id; later ids were never searched, so others may be missing as
    // well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

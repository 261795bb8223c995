/*
 * Binds the activity_answer_details layout, whose LinearLayout root has a DrawerLayout, a
 * ViewPager, a RecyclerView and other views below it. bind checks seven ids in order, breaks out
 * to a NullPointerException naming the first absent one, and otherwise passes the views to the
 * private constructor. The root is stored twice, as rootView for getRoot and as
 * linearLayoutParent, with no lookup for the latter.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.weight.TitleBarView;

import dorlevel.tongbuxue.R;

/**
 * Binding for activity_answer_details. The root itself is the linearLayoutParent field.
 */
public final class ActivityAnswerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Same object as rootView, set in bind by a cast rather than by a lookup.
   */
  @NonNull
  public final LinearLayout linearLayoutParent;

  @NonNull
  public final LinearLayout llMainLeft;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAnswerDetailsBinding(@NonNull LinearLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout linearLayoutParent, @NonNull LinearLayout llMainLeft, @NonNull RecyclerView recyclerView, @NonNull TitleBarView titleBarView, @NonNull TextView tvPage, @NonNull View view, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.linearLayoutParent = linearLayoutParent;
    this.llMainLeft = llMainLeft;
    this.recyclerView = recyclerView;
    this.titleBarView = titleBarView;
    this.tvPage = tvPage;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and its layout_ attributes are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the manual addView below keeps bind on one path whether or not the root
    // is attached.
    View root = inflater.inflate(R.layout.activity_answer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the code after this block with id still set to the view that
    // was not found.
    missingId: {
      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      // This step cannot fail the null check and does not touch id, since findChildViewById only
      // searches below the root and would not find the root's own id; a root that is not a
      // LinearLayout throws ClassCastException here, before any later lookup.
      LinearLayout linearLayoutParent = (LinearLayout) rootView;

      id = R.id.llMainLeft;
      LinearLayout llMainLeft = ViewBindings.findChildViewById(rootView, id);
      if (llMainLeft == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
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

      // Reached only after all seven lookups passed, so no field of the new binding is null.
      return new ActivityAnswerDetailsBinding((LinearLayout) rootView, drawerLayout, linearLayoutParent, llMainLeft, recyclerView, titleBarView, tvPage, view, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

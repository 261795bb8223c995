/*
 * Wraps the activity_search_data layout, whose root is a LinearLayout, in eight typed child-view
 * fields. Inflation always goes through bind, which fetches each child by ID. bind builds the
 * object only when every child is present. Otherwise it throws a NullPointerException naming the
 * first absent ID.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import dorlevel.tongbuxue.R;

public final class ActivitySearchDataBinding implements ViewBinding {
  /**
   * Root of the tree. bind fills it by casting its argument, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutSearch;

  @NonNull
  public final LinearLayout linearTitle;

  @NonNull
  public final RelativeLayout reView;

  @NonNull
  public final HorizontalScrollView scrollTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearchKey;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after confirming all eight references are non-null.
   */
  private ActivitySearchDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutSearch, @NonNull LinearLayout linearTitle,
      @NonNull RelativeLayout reView, @NonNull HorizontalScrollView scrollTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvSearchKey, @NonNull View view,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.linearLayoutSearch = linearLayoutSearch;
    this.linearTitle = linearTitle;
    this.reView = reView;
    this.scrollTitle = scrollTitle;
    this.tvCancel = tvCancel;
    this.tvSearchKey = tvSearchKey;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent without attaching still gives the root layout params sized for that
   * container. Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivitySearchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so that inflate returns the layout root itself. addView then attaches
    // it by hand when requested.
    View root = inflater.inflate(R.layout.activity_search_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDataBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // holding the failing ID.
    missingId: {
      // Several IDs here are camelCase (linearLayoutSearch, tvSearchKey) and others snake_case.
      // The field names in camelCase do not show which form the layout uses.
      id = R.id.linearLayoutSearch;
      LinearLayout linearLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSearch == null) {
        break missingId;
      }

      id = R.id.linear_title;
      LinearLayout linearTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearTitle == null) {
        break missingId;
      }

      id = R.id.re_view;
      RelativeLayout reView = ViewBindings.findChildViewById(rootView, id);
      if (reView == null) {
        break missingId;
      }

      id = R.id.scroll_title;
      HorizontalScrollView scrollTitle = ViewBindings.findChildViewById(rootView, id);
      if (scrollTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSearchKey;
      TextView tvSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKey == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The ViewPager is looked up last, so a missing pager is reported only if every earlier view
      // was found.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new ActivitySearchDataBinding((LinearLayout) rootView, linearLayoutSearch, linearTitle,
          reView, scrollTitle, tvCancel, tvSearchKey, view, viewPager);
    }
    // The message uses the resource's full name rather than the raw integer, so the missing ID can
    // be read directly from the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

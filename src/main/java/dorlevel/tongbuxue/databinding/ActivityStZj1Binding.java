/*
 * Wraps the activity_st_zj1 layout, rooted at a RelativeLayout, in four typed fields: an
 * ExpandableListView, a back ImageView, a MarqueeTextView and a plain View. inflate builds the
 * tree and passes the root to bind. bind resolves the four children in order and constructs the
 * binding only if each exists. Otherwise it throws a NullPointerException naming the first absent
 * resource.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.MarqueeTextView;

public final class ActivityStZj1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final MarqueeTextView tvUnitTitle;

  @NonNull
  public final View view;

  /**
   * Private. bind is the only caller and has already checked that all four references are
   * non-null.
   */
  private ActivityStZj1Binding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView expandableListView, @NonNull ImageView imgBack,
      @NonNull MarqueeTextView tvUnitTitle, @NonNull View view) {
    this.rootView = rootView;
    this.expandableListView = expandableListView;
    this.imgBack = imgBack;
    this.tvUnitTitle = tvUnitTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStZj1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params. When attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static ActivityStZj1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_st_zj1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStZj1Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block. id still holds its ID, so the message names
    // it.
    missingId: {
      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tvUnitTitle;
      // Typed as MarqueeTextView, so the element with this ID must be that class. A plain TextView
      // would fail the assignment with ClassCastException.
      MarqueeTextView tvUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all four views were found. A root that is not a RelativeLayout fails the
      // cast.
      return new ActivityStZj1Binding((RelativeLayout) rootView, expandableListView, imgBack,
          tvUnitTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

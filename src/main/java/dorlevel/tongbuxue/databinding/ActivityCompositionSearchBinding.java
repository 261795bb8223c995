/*
 * Wraps the inflated activity_composition_search tree in a holder with typed references to six
 * child views and the LinearLayout root. The inflate overloads inflate the layout and delegate to
 * bind, and bind can also be called on an existing view. bind resolves each id in order and either
 * returns a complete holder or throws naming the first id absent from the tree, so callers never
 * receive a holder with a null field.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import dorlevel.tongbuxue.R;

/**
 * Binding for activity_composition_search.
 */
public final class ActivityCompositionSearchBinding implements ViewBinding {
  /**
   * bind gets this by casting its argument to LinearLayout, so binding a tree whose root is
   * another class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerViewCompositionList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCompositionCollect;

  /**
   * Declared as View, so any widget class under this id passes the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, and only once all six views were found.
   */
  private ActivityCompositionSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch, @NonNull ImageView imgBack, @NonNull RecyclerView recyclerViewCompositionList, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCompositionCollect, @NonNull View view) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.recyclerViewCompositionList = recyclerViewCompositionList;
    this.refreshLayout = refreshLayout;
    this.tvCompositionCollect = tvCompositionCollect;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompositionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no LayoutParams and the tree
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompositionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so inflate returns the layout's own root, which bind needs, while
    // parent still supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.activity_composition_search, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompositionSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order edt_search, img_back, recyclerView_composition_list, refreshLayout,
    // tv_composition_collect, view. id is set before each one, so the first null stops the search
    // and the reported id is that one.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recyclerView_composition_list;
      RecyclerView recyclerViewCompositionList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCompositionList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_composition_collect;
      TextView tvCompositionCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCompositionCollect == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Each typed lookup would already have thrown ClassCastException if its id sat on a widget
      // of an incompatible class.
      return new ActivityCompositionSearchBinding((LinearLayout) rootView, edtSearch, imgBack, recyclerViewCompositionList, refreshLayout, tvCompositionCollect, view);
    }
    // Converts the numeric id to its package:type/entry name so the error shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

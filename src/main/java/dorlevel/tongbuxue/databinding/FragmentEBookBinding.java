/*
 * Holds typed references to the seven child views of the fragment_e_book layout, whose root is a
 * RelativeLayout. inflate always ends in bind, which finds each child by id in a fixed order and
 * builds the binding only when all of them exist. Otherwise it throws, naming the first id it
 * could not find.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.CustomEditText;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentEBookBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditText edtSearch;

  @NonNull
  public final RecyclerView reBook;

  @NonNull
  public final RelativeLayout reTopView;

  @NonNull
  public final SmartRefreshLayout sl;

  @NonNull
  public final TextView tvSearchOrCancel;

  @NonNull
  public final View view;

  @NonNull
  public final View viewMantle;

  /**
   * Private, so the only way to get an instance is through bind with every view already found.
   */
  private FragmentEBookBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditText edtSearch, @NonNull RecyclerView reBook,
      @NonNull RelativeLayout reTopView, @NonNull SmartRefreshLayout sl,
      @NonNull TextView tvSearchOrCancel, @NonNull View view, @NonNull View viewMantle) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.reBook = reBook;
    this.reTopView = reTopView;
    this.sl = sl;
    this.tvSearchOrCancel = tvSearchOrCancel;
    this.view = view;
    this.viewMantle = viewMantle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the inflated root; attaching, if asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_e_book, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout for the cast at the end to succeed, and must hold
   * edt_search, re_book, re_top_view, sl, tv_search_or_cancel, view and view_mantle.
   */
  @NonNull
  public static FragmentEBookBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks stop at the first null. For example, if sl is missing, the message names sl, and
    // tv_search_or_cancel, view and view_mantle are never looked up.
    missingId: {
      id = R.id.edt_search;
      CustomEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.re_book;
      RecyclerView reBook = ViewBindings.findChildViewById(rootView, id);
      if (reBook == null) {
        break missingId;
      }

      id = R.id.re_top_view;
      RelativeLayout reTopView = ViewBindings.findChildViewById(rootView, id);
      if (reTopView == null) {
        break missingId;
      }

      id = R.id.sl;
      SmartRefreshLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.tv_search_or_cancel;
      TextView tvSearchOrCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchOrCancel == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_mantle;
      View viewMantle = ViewBindings.findChildViewById(rootView, id);
      if (viewMantle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new FragmentEBookBinding((RelativeLayout) rootView, edtSearch, reBook, reTopView, sl,
          tvSearchOrCancel, view, viewMantle);
    }
    // Resolves the id to its resource name so the exception text reads as a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

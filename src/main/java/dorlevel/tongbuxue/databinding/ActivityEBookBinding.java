/*
 * Binds the inflated activity_e_book tree to a holder with typed fields for eight child views and
 * the RelativeLayout root. The inflate overloads inflate the layout, optionally add it to a
 * parent, and hand it to bind. bind resolves the ids in declaration order and builds the holder
 * only when every one resolves. A missing id ends in a NullPointerException whose message names
 * it.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Holds the views of R.layout.activity_e_book: the e-book grid with its search bar.
 */
public final class ActivityEBookBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts its argument to that class, which fails with
   * ClassCastException for any other root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's CustomEditText, so a view under edt_search that is not that class or a
   * subclass fails the assignment in bind.
   */
  @NonNull
  public final CustomEditText edtSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView reBook;

  /**
   * Typed SmartRefreshLayout, so the id must be on that class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout sl;

  @NonNull
  public final TextView tvSearchOrCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * view and viewMantle are plain View fields, so their ids may sit on any widget class.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewMantle;

  /**
   * Reached only from bind, after all eight lookups have produced non-null views.
   */
  private ActivityEBookBinding(@NonNull RelativeLayout rootView, @NonNull CustomEditText edtSearch,
      @NonNull ImageView imgBack, @NonNull RecyclerView reBook, @NonNull SmartRefreshLayout sl,
      @NonNull TextView tvSearchOrCancel, @NonNull TextView tvTitle, @NonNull View view,
      @NonNull View viewMantle) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.reBook = reBook;
    this.sl = sl;
    this.tvSearchOrCancel = tvSearchOrCancel;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewMantle = viewMantle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not converted into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself and not the parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.activity_e_book, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEBookBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is edt_search, img_back, re_book, sl, tv_search_or_cancel, tv_title, view,
    // view_mantle. If edt_search and img_back resolve but re_book does not, the error names
    // re_book and the remaining five are skipped.
    missingId: {
      id = R.id.edt_search;
      CustomEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.re_book;
      RecyclerView reBook = ViewBindings.findChildViewById(rootView, id);
      if (reBook == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      return new ActivityEBookBinding((RelativeLayout) rootView, edtSearch, imgBack, reBook, sl,
          tvSearchOrCancel, tvTitle, view, viewMantle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

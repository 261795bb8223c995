/*
 * Wraps the activity_search_key_words layout, rooted at a RelativeLayout, in nine typed fields.
 * These are an edit field, a FlowLayout from an external library, two RecyclerViews, a
 * LinearLayout, three TextViews and a plain View. inflate produces the tree and delegates to bind.
 * bind resolves each child by ID in order and constructs the binding only if none is missing. A
 * missing child makes bind throw a NullPointerException that names its resource.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.CustomEditText;

import com.yang.flowlayoutlibrary.FlowLayout;

public final class ActivitySearchKeyWordsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditText edtSearch;

  /**
   * Typed by the external FlowLayout class, so the layout's element with this ID must be that
   * class or the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The two RecyclerView fields come from different IDs, recyclerView and rv_heighten, and are
   * independent views.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvHeighten;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHeightenMore;

  @NonNull
  public final TextView tvHeightenTxt;

  @NonNull
  public final View view;

  /**
   * Private. bind is the only caller, and it has already rejected any null reference.
   */
  private ActivitySearchKeyWordsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditText edtSearch, @NonNull FlowLayout flowLayout,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvHeighten, @NonNull TextView tvCancel,
      @NonNull TextView tvHeightenMore, @NonNull TextView tvHeightenTxt, @NonNull View view) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.flowLayout = flowLayout;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.rvHeighten = rvHeighten;
    this.tvCancel = tvCancel;
    this.tvHeightenMore = tvHeightenMore;
    this.tvHeightenTxt = tvHeightenTxt;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchKeyWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivitySearchKeyWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own top view, which bind
    // requires. A non-null parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_search_key_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchKeyWordsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this block. The last value written to id is
    // then the missing one.
    missingId: {
      id = R.id.edtSearch;
      CustomEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_heighten;
      RecyclerView rvHeighten = ViewBindings.findChildViewById(rootView, id);
      if (rvHeighten == null) {
        break missingId;
      }

      // This layout's ID is tvCancel, while the search-data layout uses tv_cancel. Both bindings
      // still expose a field named tvCancel.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_heighten_more;
      TextView tvHeightenMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightenMore == null) {
        break missingId;
      }

      id = R.id.tv_heighten_txt;
      TextView tvHeightenTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightenTxt == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast fails with ClassCastException
      // if the root is not a RelativeLayout.
      return new ActivitySearchKeyWordsBinding((RelativeLayout) rootView, edtSearch, flowLayout,
          linearLayout, recyclerView, rvHeighten, tvCancel, tvHeightenMore, tvHeightenTxt, view);
    }
    // Converts the failing ID to its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

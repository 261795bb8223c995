/*
 * Binds the activity_hb_rank layout to a RecyclerView, a SmartRefreshLayout, a TitleBarView and a
 * plain View held in final fields. Its control path matches the other bindings: inflate builds the
 * tree, and bind resolves each child by ID in a fixed order. The constructor is private and called
 * only after all four lookups succeed. A lookup that returns null aborts binding with a
 * NullPointerException carrying the resource name of that ID.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHbRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final View view;

  private ActivityHbRankBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TitleBarView titleBarView, @NonNull View view) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBarView = titleBarView;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHbRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHbRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, so a parent passed in is joined at most
    // once, by addView.
    View root = inflater.inflate(R.layout.activity_hb_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHbRankBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one is reported by its resource name.
    int id;
    // The labeled block records which lookup failed. For example, a missing title_bar_view leaves
    // id at R.id.title_bar_view after recyclerView and smartRefreshLayout were found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // A view with this ID that is not a SmartRefreshLayout triggers ClassCastException on
      // assignment.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityHbRankBinding((LinearLayout) rootView, recyclerView,
          smartRefreshLayout, titleBarView, view);
    }
    // getResourceName yields the package:type/entry form for the ID captured at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

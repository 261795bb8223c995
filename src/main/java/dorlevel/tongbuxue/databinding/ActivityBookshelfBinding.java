/*
 * Gives typed access to the root and six child views of the activity_bookshelf layout, including a
 * RecyclerView and a TitleBarView. inflate creates the tree and delegates to bind, which finds
 * every child by id in a fixed order; a single absent id ends binding with a NullPointerException.
 * Unlike the bindings shown alongside it, no field aliases the root, which is reached only through
 * getRoot.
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
import dorlevel.tongbuxue.weight.TitleBarView;

public final class ActivityBookshelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both line and view are plain View fields, so using them as anything more specific needs a
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView reBookshelf;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvLongClickHint;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final View view;

  /**
   * Private; bind is the only path to an instance.
   */
  private ActivityBookshelfBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull RecyclerView reBookshelf, @NonNull TitleBarView titleBarView,
      @NonNull TextView tvLongClickHint, @NonNull TextView tvNoData, @NonNull View view) {
    this.rootView = rootView;
    this.line = line;
    this.reBookshelf = reBookshelf;
    this.titleBarView = titleBarView;
    this.tvLongClickHint = tvLongClickHint;
    this.tvNoData = tvNoData;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the inflated root as the result for bind; a non-null parent is required
    // when attachToParent is true because addView follows.
    View root = inflater.inflate(R.layout.activity_bookshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookshelfBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path names the id that failed.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.re_bookshelf;
      RecyclerView reBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (reBookshelf == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tvLongClickHint;
      TextView tvLongClickHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLongClickHint == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      return new ActivityBookshelfBinding((RelativeLayout) rootView, line, reBookshelf, titleBarView,
          tvLongClickHint, tvNoData, view);
    }
    // Example: with line found but re_bookshelf absent, id is R.id.re_bookshelf and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

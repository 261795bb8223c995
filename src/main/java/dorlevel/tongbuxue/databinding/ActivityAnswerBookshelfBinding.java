/*
 * Binds the activity_answer_bookshelf layout: bind finds four views below the LinearLayout root by
 * id and stores them in final fields, or throws NullPointerException naming the first id it cannot
 * find. inflate creates the view tree and always ends in bind, so both routes check the same ids.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.weight.TitleBarView;

import dorlevel.tongbuxue.R;

/**
 * Binding for activity_answer_bookshelf.
 */
public final class ActivityAnswerBookshelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up with R.id.title_bar_view; the field name is the camel-case form of that id.
   */
  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvNoData;

  /**
   * Declared as plain View because the lookup asks for no narrower type; any view with id view
   * satisfies the check.
   */
  @NonNull
  public final View view;

  private ActivityAnswerBookshelfBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TitleBarView titleBarView, @NonNull TextView tvNoData, @NonNull View view) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBarView = titleBarView;
    this.tvNoData = tvNoData;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while the inflater is told not to attach; addView below
    // attaches only when asked, and a null parent with true fails there.
    View root = inflater.inflate(R.layout.activity_answer_bookshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerBookshelfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The root cast throws ClassCastException if the layout's top tag is not a LinearLayout.
      return new ActivityAnswerBookshelfBinding((LinearLayout) rootView, recyclerView, titleBarView, tvNoData, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

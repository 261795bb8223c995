/*
 * Binds the activity_heighten layout, exposing a RecyclerView as reBook and a SmartRefreshLayout
 * as srl, along with a TitleBarView and a plain View. inflate produces the view tree and defers to
 * bind. bind resolves the children in field order and builds the binding only when none is null.
 * Any absent child ends binding with a NullPointerException that names its ID.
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

public final class ActivityHeightenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView reBook;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final View view;

  private ActivityHeightenBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView reBook,
      @NonNull SmartRefreshLayout srl, @NonNull TitleBarView titleBarView, @NonNull View view) {
    this.rootView = rootView;
    this.reBook = reBook;
    this.srl = srl;
    this.titleBarView = titleBarView;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeightenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeightenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the addView below attaches only on request, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_heighten, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeightenBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one is reported by its resource name.
    int id;
    // If re_book is found but srl is not, the break leaves id as R.id.srl, and the message names
    // that resource.
    missingId: {
      id = R.id.re_book;
      // The result is assigned as a RecyclerView, so a differently typed view with this ID throws
      // ClassCastException.
      RecyclerView reBook = ViewBindings.findChildViewById(rootView, id);
      if (reBook == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityHeightenBinding((LinearLayout) rootView, reBook, srl, titleBarView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

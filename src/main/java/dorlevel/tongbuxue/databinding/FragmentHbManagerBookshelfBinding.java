/*
 * Binds the fragment_hb_manager_bookshelf layout, a RelativeLayout root with a list and two hint
 * texts, to typed fields. inflate creates the views and hands the root to bind. bind finds the
 * three children in order and constructs the binding only if none is missing.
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

public final class FragmentHbManagerBookshelfBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLongClickHint;

  /**
   * Called only from bind, after all three lookups have succeeded, so no field is ever null.
   */
  private FragmentHbManagerBookshelfBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvHint,
      @NonNull TextView tvLongClickHint) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvHint = tvHint;
    this.tvLongClickHint = tvLongClickHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHbManagerBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHbManagerBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; parent, if given, is used only for its layout
    // params at this point.
    View root = inflater.inflate(R.layout.fragment_hb_manager_bookshelf, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the end requires rootView to be a RelativeLayout.
   */
  @NonNull
  public static FragmentHbManagerBookshelfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If tvHint is missing, the error names tvHint and tvLongClickHint is never searched for.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvLongClickHint;
      TextView tvLongClickHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLongClickHint == null) {
        break missingId;
      }

      return new FragmentHbManagerBookshelfBinding((RelativeLayout) rootView, recyclerView, tvHint,
          tvLongClickHint);
    }
    // getResourceName gives the full resource name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_start layout, whose top element is a RelativeLayout, to a holder with the
 * root and one child view. inflate creates the tree and passes its root to bind. bind needs to
 * look up only the child with id view, because the root itself serves as reView.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout reView;

  @NonNull
  public final View view;

  /**
   * Private: holders are only built by bind once the single lookup has succeeded.
   */
  private ActivityStartBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout reView, @NonNull View view) {
    this.rootView = rootView;
    this.reView = reView;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params to the detached root. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      // reView needs no lookup because it is the root itself. reView and getRoot therefore return
      // the same object, and a root of another type fails this cast before any id is checked.
      RelativeLayout reView = (RelativeLayout) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityStartBinding((RelativeLayout) rootView, reView, view);
    }
    // At this point id can only hold R.id.view, the sole lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_main layout. inflate builds the layout and passes its root to
 * bind, which finds six descendants by id, in a fixed order, and builds a binding holding them
 * alongside the root cast to ConstraintLayout. A null lookup ends the process with an exception
 * naming the missing id, so a returned binding always has every field set.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBar;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvSt;

  @NonNull
  public final TextView tvSy;

  @NonNull
  public final TextView tvWd;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnBar,
      @NonNull FrameLayout flMain, @NonNull TextView tvAi, @NonNull TextView tvSt,
      @NonNull TextView tvSy, @NonNull TextView tvWd) {
    this.rootView = rootView;
    this.btnBar = btnBar;
    this.flMain = flMain;
    this.tvAi = tvAi;
    this.tvSt = tvSt;
    this.tvSy = tvSy;
    this.tvWd = tvWd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; the root is added to parent by hand
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return straight to the error path, with id
    // still holding the id that failed, such as R.id.tvSt when btnBar, fl_main and tvAi were
    // found.
    missingId: {
      id = R.id.btnBar;
      LinearLayout btnBar = ViewBindings.findChildViewById(rootView, id);
      if (btnBar == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.tvAi;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tvSt;
      TextView tvSt = ViewBindings.findChildViewById(rootView, id);
      if (tvSt == null) {
        break missingId;
      }

      id = R.id.tvSy;
      TextView tvSy = ViewBindings.findChildViewById(rootView, id);
      if (tvSy == null) {
        break missingId;
      }

      id = R.id.tvWd;
      TextView tvWd = ViewBindings.findChildViewById(rootView, id);
      if (tvWd == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnBar, flMain, tvAi, tvSt, tvSy,
          tvWd);
    }
    // Converts the failed id to its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

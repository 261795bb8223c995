/*
 * Binds the activity_hb_manager layout to typed fields. Either inflate overload builds the tree
 * and passes its root to bind. bind looks up a FrameLayout, a TitleBarView, two TextViews and a
 * plain View by ID, and only when all five are present does it build the binding around the
 * LinearLayout root. The fields are final and set once, so each binding keeps pointing at the
 * views of the tree it was made from. A missing child throws a NullPointerException naming its ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.TitleBarView;

public final class ActivityHbManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHbContainer;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvHbBookshelf;

  @NonNull
  public final TextView tvHbBuy;

  @NonNull
  public final View view;

  private ActivityHbManagerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flHbContainer, @NonNull TitleBarView titleBarView,
      @NonNull TextView tvHbBookshelf, @NonNull TextView tvHbBuy, @NonNull View view) {
    this.rootView = rootView;
    this.flHbContainer = flHbContainer;
    this.titleBarView = titleBarView;
    this.tvHbBookshelf = tvHbBookshelf;
    this.tvHbBuy = tvHbBuy;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHbManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHbManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only lends layout params here; attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_hb_manager, parent, false);
    // Calling this with attachToParent true and a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHbManagerBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one is reported by its resource name.
    int id;
    // A break skips the return with id still holding the failed lookup. With flHbContainer and
    // titleBarView found but tv_hb_bookshelf absent, id is R.id.tv_hb_bookshelf, and the later
    // lookups never run.
    missingId: {
      id = R.id.fl_hb_container;
      // If a child with this ID is not a FrameLayout, the assignment throws ClassCastException.
      FrameLayout flHbContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHbContainer == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_hb_bookshelf;
      TextView tvHbBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (tvHbBookshelf == null) {
        break missingId;
      }

      id = R.id.tv_hb_buy;
      TextView tvHbBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvHbBuy == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Succeeds only if the root view is a LinearLayout.
      return new ActivityHbManagerBinding((LinearLayout) rootView, flHbContainer, titleBarView,
          tvHbBookshelf, tvHbBuy, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

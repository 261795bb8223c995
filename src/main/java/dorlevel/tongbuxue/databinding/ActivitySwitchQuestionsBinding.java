/*
 * Binds the activity_switch_questions layout: three recycler views, a title bar, two text views
 * and a plain view under a LinearLayout root. inflate creates the tree and delegates to bind. bind
 * resolves seven ids one after another and throws on the first that has no matching view, so a
 * returned holder carries all seven. Each lookup searches only this root, which lets the id view
 * recur across the layouts bound here.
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

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.TitleBarView;

public final class ActivitySwitchQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lv1;

  @NonNull
  public final RecyclerView lv2;

  @NonNull
  public final RecyclerView lv3;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHintNoPress;

  @NonNull
  public final View view;

  /**
   * Private. The seven child references arrive already checked, so callers can use lv1 to lv3 and
   * the other fields without null checks.
   */
  private ActivitySwitchQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lv1, @NonNull RecyclerView lv2, @NonNull RecyclerView lv3,
      @NonNull TitleBarView titleBarView, @NonNull TextView tvConfirm,
      @NonNull TextView tvHintNoPress, @NonNull View view) {
    this.rootView = rootView;
    this.lv1 = lv1;
    this.lv2 = lv2;
    this.lv3 = lv3;
    this.titleBarView = titleBarView;
    this.tvConfirm = tvConfirm;
    this.tvHintNoPress = tvHintNoPress;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with any attaching done by addView below. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_switch_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchQuestionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      // lv1, lv2 and lv3 are found under separate ids, one at a time. A missing lv2 is reported
      // even though lv1 was found.
      id = R.id.lv1;
      RecyclerView lv1 = ViewBindings.findChildViewById(rootView, id);
      if (lv1 == null) {
        break missingId;
      }

      id = R.id.lv2;
      RecyclerView lv2 = ViewBindings.findChildViewById(rootView, id);
      if (lv2 == null) {
        break missingId;
      }

      id = R.id.lv3;
      RecyclerView lv3 = ViewBindings.findChildViewById(rootView, id);
      if (lv3 == null) {
        break missingId;
      }

      // Ids here use snake_case resource names such as title_bar_view while the fields are
      // camelCase. Code must use the field, because the id spelling differs.
      id = R.id.title_bar_view;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint_no_press;
      TextView tvHintNoPress = ViewBindings.findChildViewById(rootView, id);
      if (tvHintNoPress == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded. The cast requires a LinearLayout at the top of
      // the layout.
      return new ActivitySwitchQuestionsBinding((LinearLayout) rootView, lv1, lv2, lv3, titleBarView,
          tvConfirm, tvHintNoPress, view);
    }
    // Reports the first failing id by resource name, for example a name ending in id/tv_confirm
    // when only that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

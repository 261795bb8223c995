/*
 * Binds a LinearLayout-rooted layout with two RecyclerViews, a button, text views and plain views,
 * and nests a second binding for the view with ID bar. inflate delegates to bind. bind looks up
 * nine children in order, wraps the bar view in ActivityBarTransparentBinding, and throws naming
 * the first ID it cannot find. Callers reach the bar's own views through the bar field rather than
 * directly.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class ActivityVideoToQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view with ID bar, built from that view by
   * ActivityBarTransparentBinding.bind rather than stored as a raw View.
   */
  @NonNull
  public final ActivityBarTransparentBinding bar;

  @NonNull
  public final Button btnVideo;

  /**
   * A LinearLayout child found by ID, distinct from the root; getRoot returns the root, not this
   * field.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView lvUnit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final View view;

  private ActivityVideoToQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityBarTransparentBinding bar, @NonNull Button btnVideo,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView lvUnit,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvGrade, @NonNull TextView tvNoData,
      @NonNull TextView tvSwitch, @NonNull View view) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnVideo = btnVideo;
    this.linearLayout = linearLayout;
    this.lvUnit = lvUnit;
    this.recyclerView = recyclerView;
    this.tvGrade = tvGrade;
    this.tvNoData = tvNoData;
    this.tvSwitch = tvSwitch;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoToQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoToQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and addView attaches the root by hand when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_to_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoToQuestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      // The bar view is first found as a plain View, so an absent bar is reported through the
      // shared missingId path before any nested bind is attempted.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups; if a later view such as
      // tv_switch is missing, this object is dropped when the exception is thrown.
      ActivityBarTransparentBinding binding_bar = ActivityBarTransparentBinding.bind(bar);

      id = R.id.btnVideo;
      Button btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lv_unit;
      RecyclerView lvUnit = ViewBindings.findChildViewById(rootView, id);
      if (lvUnit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Receives the nested binding, not the bar view, along with the eight direct views.
      return new ActivityVideoToQuestionsBinding((LinearLayout) rootView, binding_bar, btnVideo,
          linearLayout, lvUnit, recyclerView, tvGrade, tvNoData, tvSwitch, view);
    }
    // Reports the resource name of the ID held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

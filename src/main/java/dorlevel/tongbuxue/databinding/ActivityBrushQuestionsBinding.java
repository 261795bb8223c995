/*
 * Binds activity_brush_questions, mixing plain views with a nested binding: the view with id bar
 * is passed to ActivityBarTransparentBinding.bind and only the returned object is stored. bind
 * checks nine ids in order, stops at the first missing one with a NullPointerException naming it,
 * and otherwise builds the binding through the private constructor; inflate always ends in bind.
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

/**
 * Binding for activity_brush_questions. The bar field holds the binding of the bar view group.
 */
public final class ActivityBrushQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the object ActivityBarTransparentBinding.bind returned for the view with id bar, not the
   * view itself.
   */
  @NonNull
  public final ActivityBarTransparentBinding bar;

  @NonNull
  public final Button btnVideo;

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

  private ActivityBrushQuestionsBinding(@NonNull LinearLayout rootView, @NonNull ActivityBarTransparentBinding bar, @NonNull Button btnVideo, @NonNull LinearLayout linearLayout, @NonNull RecyclerView lvUnit, @NonNull RecyclerView recyclerView, @NonNull TextView tvGrade, @NonNull TextView tvNoData, @NonNull TextView tvSwitch, @NonNull View view) {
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
  public static ActivityBrushQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrushQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below attaches only when asked and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_brush_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrushQuestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      // Found as a plain View because it is only handed on to the nested bind.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Runs before the later lookups and nothing here catches, so an exception thrown inside the
      // nested bind leaves this method at once with no later id checked; callers then see that
      // exception, not the missing-view error below.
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

      // Snake_case ids such as lv_unit map to camelCase fields such as lvUnit.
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

      // The root cast throws ClassCastException if the layout's top tag is not a LinearLayout;
      // binding_bar goes where the constructor expects the bar.
      return new ActivityBrushQuestionsBinding((LinearLayout) rootView, binding_bar, btnVideo, linearLayout, lvUnit, recyclerView, tvGrade, tvNoData, tvSwitch, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

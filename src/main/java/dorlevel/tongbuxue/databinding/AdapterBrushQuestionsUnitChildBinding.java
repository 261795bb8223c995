/*
 * Wraps the views of the adapter_brush_questions_unit_child layout: a RelativeLayout root with
 * four required children. inflate builds the tree and hands it to bind. bind resolves the children
 * in a fixed order and builds the instance only when all four are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

/**
 * A view binding class for the layout resource '<code>adapter_brush_questions_unit_child.xml</code>'.
 * <br/>
 * Use the static inflate() method to inflate an instance of this class, or the static bind()
 * method if you have already inflated your layout resource's root view.
 */
public final class AdapterBrushQuestionsUnitChildBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot. bind casts the passed view to RelativeLayout, so a
   * different root type throws ClassCastException instead of binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAnswer;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private AdapterBrushQuestionsUnitChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAnswer, @NonNull View lineBottom, @NonNull TextView tvCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAnswer = imgAnswer;
    this.lineBottom = lineBottom;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBrushQuestionsUnitChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBrushQuestionsUnitChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is the literal false, so the parent only supplies
    // layout params. Attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_brush_questions_unit_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBrushQuestionsUnitChildBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the failure path knows which view was absent. With
    // img_answer and line_bottom present and tv_count missing, id ends as R.id.tv_count and
    // tv_title is never checked.
    missingId: {
      id = R.id.img_answer;
      ImageView imgAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswer == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterBrushQuestionsUnitChildBinding((RelativeLayout) rootView, imgAnswer,
          lineBottom, tvCount, tvTitle);
    }
    // The resource name is looked up only on failure, which keeps the success path free of string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

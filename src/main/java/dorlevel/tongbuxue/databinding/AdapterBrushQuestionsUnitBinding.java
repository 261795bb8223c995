/*
 * Holds typed references to the views of the adapter_brush_questions_unit layout, so callers don't
 * repeat ID lookups. Both inflate overloads end in bind. bind looks up seven required child views
 * in a fixed order and passes them, with the root cast to LinearLayout, to the private
 * constructor. If any view is missing, binding stops with a NullPointerException that names that
 * view's resource, so a returned instance has every field set. All fields are final, so one
 * binding stays tied to one inflated view tree.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

/**
 * A view binding class for the layout resource '<code>adapter_brush_questions_unit.xml</code>'.
 * <br/>
 * Use the static inflate() method to inflate an instance of this class, or the static bind()
 * method if you have already inflated your layout resource's root view.
 */
public final class AdapterBrushQuestionsUnitBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private and exposed through getRoot. bind casts the passed view to
   * LinearLayout, so a layout with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAnswer;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final View lineBottom;

  /**
   * Nested list inside each row. Nothing here gives it an adapter or layout manager, so the caller
   * must set both before it can show items.
   */
  @NonNull
  public final RecyclerView lvChildList;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private AdapterBrushQuestionsUnitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAnswer, @NonNull ImageView imgTag, @NonNull View lineBottom,
      @NonNull RecyclerView lvChildList, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAnswer = imgAnswer;
    this.imgTag = imgTag;
    this.lineBottom = lineBottom;
    this.lvChildList = lvChildList;
    this.relativeLayout = relativeLayout;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBrushQuestionsUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container and the view is left detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBrushQuestionsUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent while leaving attachment to the next step. The parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_brush_questions_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBrushQuestionsUnitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its resource ID into id before searching, so a break leaves id on the
    // first view that failed. For example, if img_answer is found but img_tag is not, the
    // exception names img_tag and the five later views are never searched.
    missingId: {
      id = R.id.img_answer;
      ImageView imgAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswer == null) {
        break missingId;
      }

      id = R.id.img_tag;
      ImageView imgTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lv_child_list;
      RecyclerView lvChildList = ViewBindings.findChildViewById(rootView, id);
      if (lvChildList == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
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

      // Reached only when all seven lookups returned non-null views.
      return new AdapterBrushQuestionsUnitBinding((LinearLayout) rootView, imgAnswer, imgTag,
          lineBottom, lvChildList, relativeLayout, tvCount, tvTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the failure
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_composition_details: seven views below the LinearLayout root, two ImageViews,
 * four TextViews and one plain View, are looked up by id, and each found view goes into a final
 * field. bind throws NullPointerException naming the first id missing in that order, so a returned
 * binding never has a null field; inflate creates the tree and always ends in bind.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

/**
 * Binding for activity_composition_details.
 */
public final class ActivityCompositionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final TextView tvCompositionDetails;

  @NonNull
  public final TextView tvCompositionTitle;

  @NonNull
  public final TextView tvTextSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private; only bind calls it, after every lookup passed.
   */
  private ActivityCompositionDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull ImageView imgCollect, @NonNull TextView tvCompositionDetails, @NonNull TextView tvCompositionTitle, @NonNull TextView tvTextSize, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgCollect = imgCollect;
    this.tvCompositionDetails = tvCompositionDetails;
    this.tvCompositionTitle = tvCompositionTitle;
    this.tvTextSize = tvTextSize;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompositionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout_ attributes on the root are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompositionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below attaches when asked and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_composition_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompositionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the constructor call to the error lines at the end, with id left on the
    // view that was not found.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_collect;
      // findChildViewById searches the root's children and their subtrees in child order, so if an
      // id repeats, the first match in that order is used.
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.tv_composition_details;
      TextView tvCompositionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCompositionDetails == null) {
        break missingId;
      }

      id = R.id.tv_composition_title;
      TextView tvCompositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompositionTitle == null) {
        break missingId;
      }

      id = R.id.tv_text_size;
      TextView tvTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top tag is not a LinearLayout.
      return new ActivityCompositionDetailsBinding((LinearLayout) rootView, imgBack, imgCollect, tvCompositionDetails, tvCompositionTitle, tvTextSize, tvTitle, view);
    }
    // getResourceName gives the full name, for example dorlevel.tongbuxue:id/img_collect if that
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_member_success_hint layout, giving typed fields for a close image and three
 * text views under a LinearLayout root. Each inflate overload inflates the layout and sends its
 * root to bind, which requires every listed child to be present and throws with the first absent
 * id's name otherwise. getRoot returns the same LinearLayout that bind received, cast once at
 * construction.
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

public final class DialogMemberSuccessHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvIkNow;

  /**
   * Private constructor; bind supplies views it has already null-checked.
   */
  private DialogMemberSuccessHintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull TextView tvContent, @NonNull TextView tvHint,
      @NonNull TextView tvIkNow) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
    this.tvIkNow = tvIkNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberSuccessHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberSuccessHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the optional addView attaches afterwards, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_member_success_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberSuccessHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Field names follow the ids, so this check uses R.id.tvHint while the one above uses
      // R.id.tv_content; a layout that renames either id makes bind throw.
      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvIkNow;
      TextView tvIkNow = ViewBindings.findChildViewById(rootView, id);
      if (tvIkNow == null) {
        break missingId;
      }

      // Reached only when all four children exist; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new DialogMemberSuccessHintBinding((LinearLayout) rootView, imgClose, tvContent,
          tvHint, tvIkNow);
    }
    // The message ends with the resource name of whichever id failed, such as R.id.tvIkNow's name
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

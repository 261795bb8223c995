/*
 * Gives typed access to the dialog_input_count layout: an EditText for entry, a close image, a
 * confirm text and a title, all under a RelativeLayout root. Inflation in either overload ends in
 * bind, which looks the four children up in a fixed order and stops at the first one absent,
 * throwing with its resource name. A returned binding therefore has every field non-null, and
 * getRoot supplies the root to place in a dialog or container.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class DialogInputCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvConfirmCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the single entry point and passes only views it has already found.
   */
  private DialogInputCountBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtContent,
      @NonNull ImageView imgClose, @NonNull TextView tvConfirmCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.imgClose = imgClose;
    this.tvConfirmCount = tvConfirmCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps this call returning the layout's own root; the addView below does the attaching,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_input_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: if both edt_content and
      // tv_title are missing, edt_content is named because its check comes first.
      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm_count;
      TextView tvConfirmCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogInputCountBinding((RelativeLayout) rootView, edtContent, imgClose,
          tvConfirmCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

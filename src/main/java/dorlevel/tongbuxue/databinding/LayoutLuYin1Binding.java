/*
 * Binds a layout whose whole tree is one ImageView. inflate expands R.layout.layout_lu_yin1, and
 * bind uses that root both as getRoot and as imgLuYinBtn, so no child lookup can fail.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dorlevel.tongbuxue.R;

public final class LayoutLuYin1Binding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgLuYinBtn;

  private LayoutLuYin1Binding(@NonNull ImageView rootView, @NonNull ImageView imgLuYinBtn) {
    this.rootView = rootView;
    this.imgLuYinBtn = imgLuYinBtn;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuYin1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuYin1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lu_yin1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuYin1Binding bind(@NonNull View rootView) {
    // With no lookups to report, this explicit check is the only guard, turning a null root into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an ImageView.
    ImageView imgLuYinBtn = (ImageView) rootView;

    return new LayoutLuYin1Binding((ImageView) rootView, imgLuYinBtn);
  }
}

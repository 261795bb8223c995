/*
 * Binds the dialog_read_set layout, exposing a close image, a SwitchCompat and eight text views
 * under a LinearLayout root. Both inflate overloads funnel into bind, which looks up the ten
 * children one by one and either returns a binding with all fields set or throws a
 * NullPointerException naming the first id not found. Every field is final and assigned once in
 * the private constructor, so the view references held by a binding do not change over its life.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class DialogReadSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final SwitchCompat switchTranslate;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDoubleSpeed05;

  @NonNull
  public final TextView tvDoubleSpeed075;

  @NonNull
  public final TextView tvDoubleSpeed10;

  @NonNull
  public final TextView tvDoubleSpeed15;

  @NonNull
  public final TextView tvOneSeconds;

  @NonNull
  public final TextView tvThreeSeconds;

  @NonNull
  public final TextView tvTwoSeconds;

  /**
   * Private; bind is the only caller and passes ten views it has already null-checked.
   */
  private DialogReadSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull SwitchCompat switchTranslate, @NonNull TextView tvConfirm,
      @NonNull TextView tvDoubleSpeed05, @NonNull TextView tvDoubleSpeed075,
      @NonNull TextView tvDoubleSpeed10, @NonNull TextView tvDoubleSpeed15,
      @NonNull TextView tvOneSeconds, @NonNull TextView tvThreeSeconds,
      @NonNull TextView tvTwoSeconds) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.switchTranslate = switchTranslate;
    this.tvConfirm = tvConfirm;
    this.tvDoubleSpeed05 = tvDoubleSpeed05;
    this.tvDoubleSpeed075 = tvDoubleSpeed075;
    this.tvDoubleSpeed10 = tvDoubleSpeed10;
    this.tvDoubleSpeed15 = tvDoubleSpeed15;
    this.tvOneSeconds = tvOneSeconds;
    this.tvThreeSeconds = tvThreeSeconds;
    this.tvTwoSeconds = tvTwoSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always gets the layout root; attachToParent true with
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_read_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.switchTranslate;
      // The assignment fixes the view type, so a view with this id that is not a SwitchCompat
      // throws ClassCastException instead of being reported as missing.
      SwitchCompat switchTranslate = ViewBindings.findChildViewById(rootView, id);
      if (switchTranslate == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The four text views checked from here are looked up in this exact order, so when several
      // are absent the earliest one in this sequence is named.
      id = R.id.tvDoubleSpeed05;
      TextView tvDoubleSpeed05 = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleSpeed05 == null) {
        break missingId;
      }

      id = R.id.tvDoubleSpeed075;
      TextView tvDoubleSpeed075 = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleSpeed075 == null) {
        break missingId;
      }

      id = R.id.tvDoubleSpeed10;
      TextView tvDoubleSpeed10 = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleSpeed10 == null) {
        break missingId;
      }

      id = R.id.tvDoubleSpeed15;
      TextView tvDoubleSpeed15 = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleSpeed15 == null) {
        break missingId;
      }

      id = R.id.tvOneSeconds;
      TextView tvOneSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvOneSeconds == null) {
        break missingId;
      }

      // tvThreeSeconds is checked before tvTwoSeconds, so if both are absent the exception names
      // tvThreeSeconds.
      id = R.id.tvThreeSeconds;
      TextView tvThreeSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeSeconds == null) {
        break missingId;
      }

      id = R.id.tvTwoSeconds;
      TextView tvTwoSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoSeconds == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DialogReadSetBinding((LinearLayout) rootView, imgClose, switchTranslate,
          tvConfirm, tvDoubleSpeed05, tvDoubleSpeed075, tvDoubleSpeed10, tvDoubleSpeed15,
          tvOneSeconds, tvThreeSeconds, tvTwoSeconds);
    }
    // id holds the last id assigned before the break, so the message names exactly the lookup that
    // returned null, for example tvConfirm when the first two views exist and it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout with a LinearLayout root holding an ImageView, a ProgressBar and two TextViews
 * for current and total time. inflate expands R.layout.layout_hearing_play_mp3 and hands the root
 * to bind, which requires four lookups to succeed and keeps every view in a final field.
 * linearLayout and getRoot are the same root object.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class LayoutHearingPlayMp3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOpenClose;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  private LayoutHearingPlayMp3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgOpenClose, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar progressLoading, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.imgOpenClose = imgOpenClose;
    this.linearLayout = linearLayout;
    this.progressLoading = progressLoading;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHearingPlayMp3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHearingPlayMp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left off here and done by addView below, which throws NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.layout_hearing_play_mp3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHearingPlayMp3Binding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id to the error below.
    int id;
    missingId: {
      // The order is imgOpenClose, progress_loading, tv_current_time, tv_total_time, and the first
      // one not found is the one reported. For example, if only tv_total_time is absent, the first
      // three succeed and the message names tv_total_time.
      id = R.id.imgOpenClose;
      ImageView imgOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenClose == null) {
        break missingId;
      }

      // linearLayout is the root cast rather than a lookup, so it sets no id. A root of another
      // type throws ClassCastException here.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new LayoutHearingPlayMp3Binding((LinearLayout) rootView, imgOpenClose, linearLayout,
          progressLoading, tvCurrentTime, tvTotalTime);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

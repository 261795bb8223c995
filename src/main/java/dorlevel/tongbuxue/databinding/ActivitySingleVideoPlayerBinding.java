/*
 * Wraps the activity_single_video_player layout, rooted at a LinearLayout, around a single
 * StandardGSYVideoPlayer child. inflate delegates to bind. bind returns a binding only if that
 * child is found and otherwise throws a NullPointerException naming its ID.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivitySingleVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StandardGSYVideoPlayer videoView;

  private ActivitySingleVideoPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull StandardGSYVideoPlayer videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The root is inflated without attaching, so bind
   * receives the layout root, and only then is it added to parent.
   */
  @NonNull
  public static ActivitySingleVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_single_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the throw below can only name videoView.
    missingId: {
      id = R.id.videoView;
      StandardGSYVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Otherwise it throws
      // ClassCastException.
      return new ActivitySingleVideoPlayerBinding((LinearLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

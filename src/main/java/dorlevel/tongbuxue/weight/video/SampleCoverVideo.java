package dorlevel.tongbuxue.weight.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;
import java.util.Map;

/**
 * List player that shows a cover picture (loaded with Glide) until playback starts.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    private ImageView coverImage;

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadCoverImage(String url, int placeholderRes) {
        if (coverImage == null) {
            coverImage = new ImageView(getContext());
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            setThumbImageView(coverImage);
        }
        Glide.with(getContext()).load(url).placeholder(placeholderRes).error(placeholderRes).into(coverImage);
    }

    /**
     * Sets the URL; nothing loads until playback starts. Cache path and headers are not used.
     */
    public void setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> header, String title) {
        setUp(url, cacheWithPlay, title);
    }

    /**
     * Turns the hosting activity to landscape, hiding the status bar when asked.
     */
    public void startWindowFullscreen(Context context, boolean hideActionBar, boolean hideStatusBar) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (hideStatusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * The row position in a list; the stand-in player keeps no per-row state.
     */
    public void setPlayPosition(int position) {
    }

    /**
     * The stand-in player does not react to audio focus loss.
     */
    public void setReleaseWhenLossAudio(boolean release) {
    }
}

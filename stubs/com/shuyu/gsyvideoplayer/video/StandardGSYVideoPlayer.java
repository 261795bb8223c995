// Stand-in for GSYVideoPlayer: a FrameLayout playing a URL through VideoView, with title, back and fullscreen buttons and a thumbnail until playback starts.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView video;
    private final FrameLayout thumb;
    private final TextView title;
    private final ImageView back, fullscreen;
    private String url;
    private int enlargeRes, shrinkRes;
    private boolean paused;
    private VideoAllCallBack callBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        int d = (int) (getResources().getDisplayMetrics().density * 40);
        video = new VideoView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumb = new FrameLayout(context);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        addView(back, new LayoutParams(d, d, Gravity.TOP | Gravity.START));
        title = new TextView(context);
        title.setTextColor(0xFFFFFFFF);
        title.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, d, Gravity.TOP);
        lp.leftMargin = d;
        addView(title, lp);
        fullscreen = new ImageView(context);
        addView(fullscreen, new LayoutParams(d, d, Gravity.BOTTOM | Gravity.END));
        video.setOnPreparedListener(mp -> {
            thumb.setVisibility(GONE);
            if (callBack != null) callBack.onPrepared(url);
        });
        video.setOnCompletionListener(mp -> {
            if (callBack != null) callBack.onAutoComplete(url);
        });
        video.setOnClickListener(v -> {
            if (!GSYVideoManager.PLAYERS.contains(this)) startPlayLogic();
            else if (video.isPlaying()) video.pause();
            else video.start();
        });
        // a tap on the cover starts a player that was set up lazily (in a list)
        thumb.setOnClickListener(v -> startPlayLogic());
    }

    /**
     * cacheWithPlay is ignored, so nothing is cached, unlike GSYVideoPlayer, which caches the
     * video while it plays when the flag is true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title.setText(title);
        return true;
    }

    public void startPlayLogic() {
        if (url == null || url.isEmpty()) return;
        // one video plays at a time, as with GSY's single manager
        for (StandardGSYVideoPlayer p : GSYVideoManager.PLAYERS) {
            if (p != this) p.release();
        }
        GSYVideoManager.PLAYERS.clear();
        GSYVideoManager.PLAYERS.add(this);
        paused = false;
        video.setVideoURI(Uri.parse(url));
        video.start();
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        thumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return title;
    }

    public ImageView getBackButton() {
        return back;
    }

    public ImageView getFullscreenButton() {
        return fullscreen;
    }

    public void setEnlargeImageRes(int res) {
        enlargeRes = res;
        fullscreen.setImageResource(res);
    }

    public void setShrinkImageRes(int res) {
        shrinkRes = res;
    }

    /**
     * This and the next three setters are empty: the stub has no lock button, no mobile-data
     * prompt, no fullscreen animation and no swipe gestures, all of which GSYVideoPlayer's player
     * has.
     */
    public void setNeedLockFull(boolean need) {
    }

    public void setNeedShowWifiTip(boolean need) {
    }

    public void setShowFullAnimation(boolean show) {
    }

    public void setIsTouchWiget(boolean touch) {
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void onVideoPause() {
        if (video.isPlaying()) {
            video.pause();
            paused = true;
        }
    }

    public void onVideoResume() {
        if (paused) video.start();
        paused = false;
    }

    public void release() {
        video.stopPlayback();
        thumb.setVisibility(VISIBLE);
    }

    /**
     * Only the fullscreen icon and the status bar flag change; GSYVideoPlayer's version also moves
     * the player into or out of its own fullscreen window.
     */
    public void onConfigurationChanged(Activity activity, Configuration config, OrientationUtils utils, boolean hideActionBar, boolean hideStatusBar) {
        boolean land = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
        fullscreen.setImageResource(land ? shrinkRes : enlargeRes);
        if (hideStatusBar && land) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}

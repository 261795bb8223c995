/*
 * Wraps one ExoPlayer for progressive media playback and forwards its events to a single
 * ExoPlayerListener. The constructor builds the player at once. The caller must run prepareMedia
 * before start and attaches video output through setSurface. State changes from the player drive a
 * main-thread handler loop that reports position and duration every second while the state is
 * READY, and stop it otherwise. After release, prepareMedia builds a new player, while the other
 * controls do nothing and the getters return 0 or false.
 */
package dorlevel.tongbuxue.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

public class ExoPlayerHelper implements Player.Listener {
    private static final String TAG = "ExoPlayerHelper";

    private ExoPlayer exoPlayer;
    private DefaultDataSource.Factory dataSourceFactory;

    private final Context context;
    private ExoPlayerListener listener;

    /**
     * Bound to the main looper, so every progress tick and its listener call run on the UI thread.
     */
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (exoPlayer != null && listener != null) {
                listener.onPositionChanged(exoPlayer.getCurrentPosition(), exoPlayer.getDuration());
            }
            // Reposts itself every 1000 ms even when the player or listener is null, so the loop
            // ends only when stopProgressUpdate removes it.
            progressHandler.postDelayed(this, 1000); // 每秒更新一次
        }
    };

    public interface ExoPlayerListener {
        void onPlayerStateChanged(boolean isPlaying, int playbackState);

        void onPlayerError(String error);

        void onPositionChanged(long position, long duration);
    }

    public ExoPlayerHelper(Context context) {
        // Keeps the application context, so neither the helper nor the player built from it holds
        // on to an Activity.
        this.context = context.getApplicationContext();
        initializePlayer();
    }

    private void initializePlayer() {
        // The null guard lets the constructor and prepareMedia share this method without building
        // a second player. The data source factory is kept in a field because prepareMedia builds
        // each media source from it. Cross-protocol redirects let HTTP and HTTPS redirect to each
        // other.
        if (exoPlayer == null) {
            // 创建数据源工厂
            dataSourceFactory = new DefaultDataSource.Factory(
                    context,
                    new DefaultHttpDataSource.Factory()
                            .setAllowCrossProtocolRedirects(true)
            );
            // PREFER mode tries extension renderers before the platform ones when both can decode
            // a format.
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context)
                    .setExtensionRendererMode(
                            DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                    );
            // Min and max buffer are both 50000 ms, so loading aims at a fixed 50 s ahead.
            // Playback may begin once 2.5 s is buffered, or 5 s after a rebuffer.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                            50000, // minBufferMs
                            50000, // maxBufferMs
                            2500,  // bufferForPlaybackMs
                            5000   // bufferForPlaybackAfterRebufferMs
                    )
                    .build();
            exoPlayer = new ExoPlayer.Builder(context, renderersFactory).setLoadControl(loadControl).build();
            // Routes player events to onPlaybackStateChanged and onPlayerError below. release
            // unregisters it.
            exoPlayer.addListener(this);
        }
    }

    public void setListener(ExoPlayerListener listener) {
        this.listener = listener;
    }

    public void prepareMedia(Uri videoUri, boolean loop) {
        if (exoPlayer == null) {
            initializePlayer();
        }
        // Stopping and clearing first drops whatever was loaded before, so one helper can be
        // reused for a new URI.
        exoPlayer.stop();
        exoPlayer.clearMediaItems();

        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(videoUri));

        // With a single item, REPEAT_MODE_ALL replays it without end.
        exoPlayer.setRepeatMode(loop ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        exoPlayer.setMediaSource(mediaSource);
        // prepare only starts loading. Playback waits for start to set playWhenReady.
        exoPlayer.prepare();
    }

    // 播放
    public void start() {
        if (exoPlayer != null) {
            // If the player is still buffering, playback begins by itself once it reaches READY.
            exoPlayer.setPlayWhenReady(true);
        }
    }

    // 暂停
    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    // 停止
    public void stop() {
        if (exoPlayer != null) {
            exoPlayer.stop();
        }
    }

    // 释放资源
    public void release() {
        if (exoPlayer != null) {
            exoPlayer.removeListener(this);
            exoPlayer.release();
            // Clearing the field makes the next prepareMedia create a fresh player.
            exoPlayer = null;
        }
        // Runs even when the player was already null, so no tick stays queued.
        stopProgressUpdate();
    }

    // 跳转到指定位置
    public void seekTo(long positionMs) {
        if (exoPlayer != null) {
            exoPlayer.seekTo(positionMs);
        }
    }

    // 设置播放速度
    public void setPlaybackSpeed(float speed) {
        if (exoPlayer != null) {
            // Only the speed changes; the pitch from the current parameters is kept.
            exoPlayer.setPlaybackParameters(exoPlayer.getPlaybackParameters().withSpeed(speed));
        }
    }

    // 设置播放界面
    public void setSurface(Surface surface) {
        if (exoPlayer != null) {
            exoPlayer.setVideoSurface(surface);
        }
    }

    // 获取当前播放位置
    public long getCurrentPosition() {
        return exoPlayer != null ? exoPlayer.getCurrentPosition() : 0;
    }

    // 获取视频总时长
    public long getDuration() {
        // With a player present, this can be C.TIME_UNSET while the duration is still unknown.
        return exoPlayer != null ? exoPlayer.getDuration() : 0;
    }

    // 是否正在播放
    public boolean isPlaying() {
        return exoPlayer != null && exoPlayer.isPlaying();
    }

    // 监听回调
    @Override
    public void onPlaybackStateChanged(@Player.State int playbackState) {
        if (listener != null) {
            // Reports the playWhenReady flag rather than exoPlayer.isPlaying(), so it is true
            // while buffering once start has been called.
            boolean isPlaying = exoPlayer != null && exoPlayer.getPlayWhenReady();
            listener.onPlayerStateChanged(isPlaying, playbackState);

            // The progress loop runs only in READY. BUFFERING, ENDED and IDLE remove it. With no
            // listener set, the loop is neither started nor stopped here.
            if (playbackState == Player.STATE_READY) {
                startProgressUpdate();
            } else {
                stopProgressUpdate();
            }
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (listener != null) {
            // Only the message text is passed on, and it can be null.
            listener.onPlayerError(error.getMessage());
        }
    }

    // --- 进度更新控制 ---
    private void startProgressUpdate() {
        // post runs the first tick right away. Later ticks come from the runnable's own one-second
        // repost.
        progressHandler.post(progressRunnable);
    }

    private void stopProgressUpdate() {
        progressHandler.removeCallbacks(progressRunnable);
    }

}

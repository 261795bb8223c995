// Stand-in for GSYVideoPlayer: pauses, resumes and releases every player that has started playing.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    /**
     * GSYVideoPlayer has no such list; startPlayLogic keeps one player here.
     */
    public static final List<StandardGSYVideoPlayer> PLAYERS = new ArrayList<>();

    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer p : PLAYERS) p.release();
        PLAYERS.clear();
    }

    public static void onPause() {
        for (StandardGSYVideoPlayer p : PLAYERS) p.onVideoPause();
    }

    public static void onResume() {
        for (StandardGSYVideoPlayer p : PLAYERS) p.onVideoResume();
    }
}

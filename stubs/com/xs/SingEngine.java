// Stand-in for SingSound speech scoring SDK: records and plays back the microphone; with no scoring service every evaluation gets the fixed SCORE.
package com.xs;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.constraint.AudioTypeEnum;
import com.constraint.CoreProvideTypeEnum;
import com.constraint.ResultBody;
import com.xs.impl.AudioErrorCallback;
import com.xs.impl.OnRealTimeResultListener;
import com.xs.impl.WarrantIdNeedUpdateCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class SingEngine {
    public static final int SCORE = 80;
    private final File file;
    private OnRealTimeResultListener listener;
    private AudioErrorCallback audioErrorCallback;
    private JSONObject startCfg;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private long startTime;

    private SingEngine(Context context) {
        file = new File(context.getCacheDir(), "sing_record.m4a");
    }

    public static SingEngine newInstance(Context context) {
        return new SingEngine(context);
    }

    public void setListener(OnRealTimeResultListener listener) {
        this.listener = listener;
    }

    public void setAudioErrorCallback(AudioErrorCallback callback) {
        audioErrorCallback = callback;
    }

    public void setServerType(CoreProvideTypeEnum type) {
    }

    public void setAudioType(AudioTypeEnum type) {
    }

    public void setLogLevel(long level) {
    }

    public void disableVolume() {
    }

    public void setOpenVad(boolean open, String resource) {
    }

    public JSONObject buildInitJson(String appKey, String secretKey) throws JSONException {
        return new JSONObject().put("appKey", appKey).put("secretKey", secretKey);
    }

    public void setNewCfg(JSONObject cfg) {
    }

    public void createEngine() {
        if (listener != null) listener.onReady();
    }

    public void setAuthInfo(String warrantId, long expireAt) {
    }

    public void setServerTimeout(long timeout) {
    }

    public void setWarrantIdNeedUpdateCallback(WarrantIdNeedUpdateCallback callback) {
    }

    public JSONObject buildStartJson(String userId, JSONObject request) throws JSONException {
        return new JSONObject().put("userId", userId).put("request", request);
    }

    public void setStartCfg(JSONObject cfg) {
        startCfg = cfg;
    }

    public void start() {
        release();
        startTime = System.currentTimeMillis();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder = null;
            if (audioErrorCallback != null) audioErrorCallback.onAudioError(-1);
        }
        if (listener != null) listener.onBegin();
    }

    public void stop() {
        release();
        if (listener == null) return;
        listener.onRecordStop();
        try {
            JSONObject request = startCfg == null ? new JSONObject() : startCfg.optJSONObject("request");
            JSONObject fluency = new JSONObject().put("overall", SCORE).put("speed", SCORE);
            JSONObject result = new JSONObject().put("overall", SCORE).put("accuracy", SCORE).put("pron", SCORE)
                    .put("integrity", SCORE).put("fluency", fluency);
            listener.onResult(new JSONObject().put("refText", request == null ? "" : request.optString("refText"))
                    .put("audioUrl", file.getPath())
                    .put("cloud_platform", new JSONObject().put("origin_audio_length", System.currentTimeMillis() - startTime))
                    .put("result", result));
            listener.onEnd(new ResultBody(0, "success"));
        } catch (JSONException e) {
            listener.onEnd(new ResultBody(-1, e.getMessage()));
        }
    }

    public void cancel() {
        release();
    }

    public void playback() {
        release();
        try {
            player = new MediaPlayer();
            player.setDataSource(file.getPath());
            player.setOnCompletionListener(mp -> {
                if (listener != null) listener.onPlayCompeleted();
            });
            player.prepare();
            player.start();
        } catch (Exception e) {
            player = null;
            if (listener != null) listener.onPlayCompeleted();
        }
    }

    public void stopPlayBack() {
        release();
    }

    public void delete() {
        release();
    }

    public void deleteSafe() {
        release();
    }

    private void release() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
            }
            recorder.release();
            recorder = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }
}

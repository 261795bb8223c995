// Stand-in for SingSound speech scoring SDK: records the microphone (16 kHz PCM, kept as a WAV file
// for playback) and scores it plainly, with no scoring service: the voiced time (20 ms frames loud
// enough to be speech) against the time the reference text takes to say, and the loudness.
package com.xs;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SingEngine {
    static final int RATE = 16000;
    /** A 20 ms frame whose RMS is above this counts as voiced. */
    static final double VOICED_RMS = 500;
    private final File file;
    private OnRealTimeResultListener listener;
    private AudioErrorCallback audioErrorCallback;
    private JSONObject startCfg;
    private AudioRecord recorder;
    private Thread reader;
    private volatile boolean recording;
    private ByteArrayOutputStream pcm;
    private MediaPlayer player;

    private SingEngine(Context context) {
        file = new File(context.getCacheDir(), "sing_record.wav");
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

    /**
     * Ignored, so scoring is always done here on the device; in the SDK this picks its cloud or
     * its native engine.
     */
    public void setServerType(CoreProvideTypeEnum type) {
    }

    public void setAudioType(AudioTypeEnum type) {
    }

    public void setLogLevel(long level) {
    }

    public void disableVolume() {
    }

    /**
     * Ignored, so recording runs until stop or cancel; the SDK's voice activity detection ends it
     * after silence.
     */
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
        pcm = new ByteArrayOutputStream();
        try {
            int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 3200);
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            recorder.startRecording();
        } catch (Exception e) {
            recorder = null;
            if (audioErrorCallback != null) audioErrorCallback.onAudioError(-1);
            return;
        }
        recording = true;
        AudioRecord r = recorder;
        ByteArrayOutputStream out = pcm;
        long begin = System.currentTimeMillis();
        reader = new Thread(() -> {
            short[] buf = new short[320];
            while (recording) {
                int n = r.read(buf, 0, buf.length);
                if (n <= 0) break;
                for (int i = 0; i < n; i++) {
                    out.write(buf[i]);
                    out.write(buf[i] >> 8);
                }
                // a source that does not block (no real microphone) is kept to real time
                long ahead = out.size() / 2 * 1000L / RATE - (System.currentTimeMillis() - begin);
                if (ahead > 0) {
                    try {
                        Thread.sleep(ahead);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "sing-record");
        reader.start();
        if (listener != null) listener.onBegin();
    }

    public void stop() {
        boolean wasRecording = recording;
        release();
        if (listener == null || !wasRecording) return;
        listener.onRecordStop();
        try {
            byte[] data = pcm.toByteArray();
            writeWav(data);
            JSONObject request = startCfg == null ? null : startCfg.optJSONObject("request");
            String refText = request == null ? "" : request.optString("refText");
            listener.onResult(new JSONObject().put("refText", refText)
                    .put("audioUrl", file.getPath())
                    .put("cloud_platform", new JSONObject().put("origin_audio_length", data.length / 2 * 1000L / RATE))
                    .put("result", score(data, refText)));
            listener.onEnd(new ResultBody(0, "success"));
        } catch (JSONException | IOException e) {
            listener.onEnd(new ResultBody(-1, e.getMessage()));
        }
    }

    /**
     * Scores 0-100: integrity = voiced time against the time the text takes (about 80 ms a letter
     * plus 200 ms); accuracy = how close the voiced time is to it, either way; pron = loudness of
     * the voiced frames; overall = their mean. Silence scores 0.
     */
    static JSONObject score(byte[] pcm16, String refText) throws JSONException {
        int letters = refText.replaceAll("[^\\p{L}\\p{N}]", "").length();
        double expectedMs = 200 + 80 * letters;
        int frame = RATE / 50, voiced = 0;
        double voicedRms = 0;
        for (int f = 0; (f + 1) * frame * 2 <= pcm16.length; f++) {
            double sum = 0;
            for (int i = f * frame; i < (f + 1) * frame; i++) {
                int s = (short) ((pcm16[2 * i] & 0xff) | (pcm16[2 * i + 1] << 8));
                sum += (double) s * s;
            }
            double rms = Math.sqrt(sum / frame);
            if (rms >= VOICED_RMS) {
                voiced++;
                voicedRms += rms;
            }
        }
        double voicedMs = voiced * 20.0;
        int integrity = (int) Math.round(100 * Math.min(1, voicedMs / expectedMs));
        int accuracy = voiced == 0 ? 0 : (int) Math.round(100 * Math.min(voicedMs, expectedMs) / Math.max(voicedMs, expectedMs));
        int pron = voiced == 0 ? 0 : (int) Math.round(100 * Math.min(1, voicedRms / voiced / 4000));
        int overall = Math.round((integrity + accuracy + pron) / 3f);
        int speed = voiced == 0 ? 0 : (int) Math.round(100 * Math.min(1, expectedMs / voicedMs));
        return new JSONObject().put("overall", overall).put("accuracy", accuracy).put("pron", pron)
                .put("integrity", integrity).put("fluency", new JSONObject().put("overall", accuracy).put("speed", speed));
    }

    private void writeWav(byte[] data) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            int[][] header = {{36 + data.length, 4}, {16, 4}, {1, 2}, {1, 2}, {RATE, 4}, {RATE * 2, 4}, {2, 2}, {16, 2}};
            out.write("RIFF".getBytes());
            for (int i = 0; i < header.length; i++) {
                if (i == 1) out.write("WAVEfmt ".getBytes());
                for (int b = 0; b < header[i][1]; b++) out.write(header[i][0] >> (8 * b));
            }
            out.write("data".getBytes());
            for (int b = 0; b < 4; b++) out.write(data.length >> (8 * b));
            out.write(data);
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
        recording = false;
        if (recorder != null) {
            try {
                reader.join(1000);
                recorder.stop();
            } catch (RuntimeException | InterruptedException ignored) {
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

// Stand-in for SingSound speech scoring SDK: evaluation listener.
package com.xs.impl;

import com.constraint.ResultBody;

import org.json.JSONObject;

public interface OnRealTimeResultListener {
    void onBegin();

    void onResult(JSONObject result);

    void onRealTimeEval(JSONObject result);

    void onEnd(ResultBody resultBody);

    void onUpdateVolume(int volume);

    void onFrontVadTimeOut();

    void onBackVadTimeOut();

    void onRecordLengthOut();

    void onReady();

    void onPlayCompeleted();

    void onRecordStop();

    void onRecordingBuffer(byte[] buffer, int size);
}

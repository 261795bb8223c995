// Stand-in for the Ella picture-book SDK: download listener.
package com.quanozo.saassdk;

public interface IDownloadListener {
    void onStart(String bookCode);

    void onProgress(String bookCode, float progress);

    void onFinish(String bookCode);

    void onError(String bookCode, int code, String message);
}

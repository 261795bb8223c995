// Stand-in for the Ella picture-book SDK: passes the viewer's events on to the reader listener.
package com.quanozo.saassdk;

import android.app.Activity;
import android.os.Bundle;

import cn.quanozo.BookViewerCallback;

class ReaderCallback implements BookViewerCallback {
    private static final ReaderCallback INSTANCE = new ReaderCallback();
    private IEllaReaderUse listener;

    static ReaderCallback getInstance() {
        return INSTANCE;
    }

    void prepare(Activity activity, IEllaReaderUse listener, Bundle bundle) {
        this.listener = listener;
    }

    @Override
    public void isViewerReady(boolean ready) {
        if (!ready) return;
        EllaReaderApi.getInstance().setReaderActive(true);
        EllaReaderApi.getInstance().setRequestInProgress(false);
        if (listener != null) listener.onSuccess();
    }

    /** The reader screen closed. */
    void onExit() {
        EllaReaderApi.getInstance().setReaderActive(false);
        EllaReaderApi.getInstance().setRequestInProgress(false);
        if (listener != null) listener.onExit();
        listener = null;
    }

    @Override
    public void onViewerReadPermissionNotice(int state, String message) {
        if (state != 12) return;
        EllaReaderApi.getInstance().setReaderActive(false);
        EllaReaderApi.getInstance().setRequestInProgress(false);
        if (listener != null) listener.onError(1044, message);
        listener = null;
    }
}

// Stand-in for the Ella picture-book SDK: runs work on the UI thread or a background pool.
package com.quanozo.saassdk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class ThreadUtils {
    private static final Handler UI = new Handler(Looper.getMainLooper());
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ella-reader");
        t.setDaemon(true);
        return t;
    });

    static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else UI.post(r);
    }

    static void runOnIoThread(Runnable r) {
        POOL.execute(r);
    }

    static void runOnWorkerThread(Runnable r) {
        POOL.execute(r);
    }
}

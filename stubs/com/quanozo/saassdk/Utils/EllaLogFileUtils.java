// Stand-in for the Ella picture-book SDK: appends log lines to a file in the app's cache.
package com.quanozo.saassdk.Utils;

import android.os.Build;

import com.quanozo.saassdk.EllaReaderApi;

import java.io.File;
import java.io.FileWriter;

public class EllaLogFileUtils {
    public static final String DEVICE_INFO = Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;

    public static void print2File(String tag, String msg) {
        File file = new File(EllaReaderApi.getInstance().getApplicationContext().getCacheDir(), "ella_reader.log");
        try (FileWriter out = new FileWriter(file, true)) {
            out.write(System.currentTimeMillis() + " " + tag + ": " + msg + "\n");
        } catch (Exception ignored) {
        }
    }
}

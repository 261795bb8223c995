// Stand-in for the Ella picture-book SDK: helpers; startReaderActivity opens the stand-in viewer: a download runs without a
// screen (the viewer grants it at once, read notice 11), reading opens EllaReaderActivity.
package com.quanozo.saassdk;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import cn.quanozo.BookViewerCallback;
import cn.quanozo.QuanoZoViewer;

import org.json.JSONObject;

import java.io.File;
import java.security.MessageDigest;

class ReaderUtils {
    private static boolean debug;

    static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    static void logD(String tag, String msg) {
        if (debug) Log.d(tag, msg);
    }

    static void logE(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    static int[] getScreenSize() {
        DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
        return new int[]{m.widthPixels, m.heightPixels};
    }

    static float getScreenAspectRatio() {
        int[] s = getScreenSize();
        return (float) Math.max(s[0], s[1]) / Math.max(1, Math.min(s[0], s[1]));
    }

    static boolean isFullScreenPhone() {
        return getScreenAspectRatio() > 1.86f;
    }

    /** Unknown here: 0 makes the caller use the screen's ratio. */
    static float getBookAspectRatio(String bookCode, File rootPath) {
        return 0;
    }

    static String getResolutionPolicy(float aspectRatio) {
        return "SHOW_ALL";
    }

    /** Heap limit in MB. */
    static float getMemorySize() {
        return Runtime.getRuntime().maxMemory() / 1048576f;
    }

    /** MD5 of the app's signing certificate, hex; "" when there is none. */
    static String getAppSign() {
        try {
            Context c = EllaReaderApi.getInstance().getApplicationContext();
            byte[] cert = c.getPackageManager().getPackageInfo(c.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(cert)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The "message" of a JSON error text, else null. */
    static String parseErrorMessage(String message) {
        try {
            return new JSONObject(message).optString("message", null);
        } catch (Exception e) {
            return null;
        }
    }

    static void refreshReader(String bookCode) {
    }

    static void releaseViewer() {
    }

    static void startReaderActivity(Activity activity, BookViewerCallback callback, Bundle bundle) {
        QuanoZoViewer.open(callback, bundle);
        if (callback instanceof BookDownloader) {
            callback.onViewerReadPermissionNotice(11, "");
        } else {
            activity.startActivity(new Intent(activity, EllaReaderActivity.class).putExtras(bundle));
        }
    }
}

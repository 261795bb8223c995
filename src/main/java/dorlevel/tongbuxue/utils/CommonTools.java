/*
 * Groups static helpers that work from a Context. Each one reads a system service or package data
 * and returns at once, except copyText, which also shows a confirmation toast.
 */
package dorlevel.tongbuxue.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import dorlevel.tongbuxue.manager.AppInstalledManager;
import dorlevel.tongbuxue.weight.CustomToast;

public class CommonTools {

    /**
     * Percent-encodes what a URL may not hold as is (e.g. Chinese file names, spaces) and keeps
     * the URL's own delimiters and existing escapes.
     */
    public static String formatEncode(String url) {
        // Characters in the second argument are left as they are, so "a b.mp3?x=1" becomes
        // "a%20b.mp3?x=1". Because % is in that set, an already encoded URL is not encoded twice.
        return Uri.encode(url, ":/?&=#%@+;,$!*'()[]~");
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 stands for an unknown version when the package lookup fails.
            return 0;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null active network means there is no connection at all, for example in flight mode.
        return info != null && info.isConnected();
    }

    public static boolean isWeixinAvilible(Context context) {
        return AppInstalledManager.isAppInstalledWx(context);
    }

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        CustomToast.show("复制成功");
    }
}

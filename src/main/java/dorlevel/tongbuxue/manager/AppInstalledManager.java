/*
 * Reports whether given apps are installed by asking the PackageManager for each package name. All
 * four public checks go through one private lookup. Two of them pass literal package names and two
 * pass ids taken from AppStoreUtils.
 */
package dorlevel.tongbuxue.manager;

import android.content.Context;
import android.content.pm.PackageManager;

import dorlevel.tongbuxue.utils.AppStoreUtils;

/**
 * Whether other apps are installed.
 */
public class AppInstalledManager {

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags value 0 asks for basic package info only. The returned info is thrown away,
            // because only whether the call succeeds matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is reported as not installed. The exception is never passed on to
            // the caller.
            return false;
        }
    }

    public static boolean isAppInstalledWx(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isInstalledAliPay(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isAppInstalledChinese(Context context) {
        return isInstalled(context, AppStoreUtils.APPLICATION_ID_CHINESE);
    }

    public static boolean isAppInstalledEnglish(Context context) {
        return isInstalled(context, AppStoreUtils.APPLICATION_ID_ENGLISH);
    }
}

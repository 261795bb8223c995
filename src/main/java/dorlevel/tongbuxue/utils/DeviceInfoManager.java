/*
 * Builds a device line from Build fields and the display size, caches it in shared preferences
 * through SPUtils, and reads it back from there.
 */
package dorlevel.tongbuxue.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.SPUtils;

/**
 * Device description (brand, model, Android version, screen) sent in request headers.
 */
public class DeviceInfoManager {

    public static void saveDeviceInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // saveDeviceInfo must run before getDeviceInfo for the screen size to appear in the
        // result.
        SPUtils.getInstance().put("device_info", Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE
                + " " + dm.widthPixels + "x" + dm.heightPixels);
    }

    public static String getDeviceInfo() {
        // Before any save, the fallback has only brand, model and Android release, with no screen
        // size.
        return SPUtils.getInstance().getString("device_info", Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE);
    }
}

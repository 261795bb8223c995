// Stand-in for the Ella picture-book SDK: device id (ANDROID_ID).
package com.quanozo.saassdk;

import android.content.Context;
import android.provider.Settings;

class DeviceUtils {
    static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

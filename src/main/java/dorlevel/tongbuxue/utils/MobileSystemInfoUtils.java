/*
 * Reads device identity from Build fields and from system properties fetched by reflection, and
 * combines it with the app's distribution channel name. The brand checks build on one another. The
 * old-device check inspects a vendor version property. The new-device check is a manufacturer
 * match minus the old devices. The combined checks add a channel-name match taken from the App
 * singleton.
 */
package dorlevel.tongbuxue.utils;

import android.os.Build;
import android.text.TextUtils;

import dorlevel.tongbuxue.App;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/*
* 获取当前系统属性
* */
public class MobileSystemInfoUtils {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    // 确定是华为的还是荣耀的。
    public static boolean isHuaweiCombinedTransportationDevice() {
        // True only when the device passes isHuaweiHonor and the channel name equals the fixed
        // lowercase string. Calling equals on the literal means a null channel name gives false.
        return isHuaweiHonor()
                && "huawei".equals(App.getInstance().getChannel_name());
    }

    public static boolean isHonorCombinedTransportationDevice() {
        return isHonorNewDevice()
                && "honor".equals(App.getInstance().getChannel_name());
    }

    /**
     * 是否为华为或荣耀机型
     */
    public static boolean isHuaweiHonor() {
        // Accepts either an old-model marker in the version property or an exact, case-sensitive
        // brand string.
        return isHonorOldDevice() || "HUAWEI".equals(getDeviceBrand());
    }

    /**
     * 判断是否为荣耀新机型
     */
    public static boolean isHonorNewDevice() {
        // Manufacturer is matched ignoring case; devices accepted by the old-device check are
        // excluded.
        return isHonorDevice() && !isHonorOldDevice();
    }

    /**
     * 判断是否为荣耀老机型
     */
    public static boolean isHonorOldDevice() {
        String emuiVersion = getBuildVersion("ro.build.version.emui");
        // Either marker substring in the property value counts, and the match is case-sensitive.
        return (!TextUtils.isEmpty(emuiVersion) && emuiVersion.contains("MagicUi"))
                || emuiVersion.contains("MagicOs");
    }

    /**
     * 判断是否为荣耀机型
     */
    public static boolean isHonorDevice() {
        return Build.MANUFACTURER.equalsIgnoreCase("HONOR");
    }

    /**
     * 获取当前手机的系统版本号
     *
     * @param name 系统buildVersion信息关键词
     * @return 返回当前手机系统版本号
     */
    public static String getBuildVersion(String name) {
        String version = "";
        try {
            // SystemProperties is hidden from the public SDK, so it is reached by reflection. The
            // Class passed to invoke as receiver is ignored because get is static.
            Class clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getDeclaredMethod("get", new Class[]{String.class});
            version = (String) method.invoke(clz, name);
        } catch (ClassNotFoundException e) {
            LogUtil.e(LogUtil.TAG, "getBuildVersion ClassNotFoundException" + e.getMessage(), "");
        } catch (NoSuchMethodException e) {
            LogUtil.e(LogUtil.TAG, "getBuildVersion NoSuchMethodException" + e.getMessage(), "");
        } catch (IllegalAccessException e) {
            LogUtil.e(LogUtil.TAG, "getBuildVersion IllegalAccessException" + e.getMessage(), "");
        } catch (InvocationTargetException e) {
            LogUtil.e(LogUtil.TAG, "getBuildVersion InvocationTargetException" + e.getMessage(), "");
        } catch (Exception e) {
            LogUtil.e(LogUtil.TAG, "getBuildVersion Exception" + e.getMessage(), "");
        }
        // Every failure above is logged through LogUtil.e, which prints only when isDebug is set,
        // and the result stays the empty string.
        return version;
    }
}

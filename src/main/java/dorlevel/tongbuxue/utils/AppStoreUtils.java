package dorlevel.tongbuxue.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 应用商店跳转工具类
 */
public class AppStoreUtils {

    /**
     * 初中的包名
     */
     public final static String APPLICATION_ID_CZ="dorlevel.tongbuxue";

    /**
     * 数学的包名
     */
    public final static String APPLICATION_ID_MATHS="com.qyj.maths";

    /**
     * 语文的包名
     */
     public final static String APPLICATION_ID_CHINESE="com.qyj.chinese";

    /**
     * 英语的包名
     */
    public final static String APPLICATION_ID_ENGLISH="com.wlq.tbxapp";

    /**
     * 人工智能的包名
     */
    public final static String APPLICATION_ID_AI="com.zhouhan.ai";

    /**
     *
     * @param context
     * @param marketPkg 要在应用商店中打开详情的应用包名,为空则不跳转
     */
    public static void launchAppDetail(Context context, String marketPkg) {
        try {
            // An empty or null package name does nothing. Any exception, such as no app handling
            // the link, is printed and swallowed.
            if (TextUtils.isEmpty(marketPkg)) return;
            //uri是要打开应用的包名
            Uri uri = Uri.parse("market://details?id=" + marketPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            String deviceBrand = MobileSystemInfoUtils.getDeviceBrand();
            if (deviceBrand.equals("HUAWEI")) {
                intent.setPackage("com.huawei.appmarket");
            } else if (deviceBrand.equals("Xiaomi")||deviceBrand.equals("Redmi")) {
                intent.setPackage("com.xiaomi.market");
            } else if (deviceBrand.equals("OPPO")||deviceBrand.equals("OnePlus")) {
                intent.setPackage("com.heytap.market");
            } else if (deviceBrand.equals("vivo")) {
                intent.setPackage("com.bbk.appstore");
            } else if (deviceBrand.equals("Meizu")) {
                intent.setPackage("com.meizu.mstore");
            } else {
                intent.setPackage(null);
            }
            // The context may not be an activity, so the activity is started in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动应用
     * 包名 类名
     */
    public static void launchApp(Context context,String packageName, String mainActivityName) {
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(packageName, mainActivityName);
        intent.setComponent(cn);
        // Exceptions from startActivity, for example when the component is not installed, are not
        // caught here and reach the caller.
        context.startActivity(intent);
    }
}

/*
 * Builds a signed JSON payload for an SDK request and warns about two device settings, "don't keep
 * activities" and a background process limit. Each warning is a dialog whose positive button opens
 * the developer options screen.
 */
package dorlevel.tongbuxue.manager;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import dorlevel.tongbuxue.ui.bean.SignBean;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.util.UUID;

/**
 * @Description: 签名生成及系统设置检测 管理类
 */
public class HbManager {

    /**
     * Each call uses a fresh random UUID and the current millisecond time, so two calls give
     * different JSON. genSign runs on the bean before Gson serializes its fields.
     */
    public static String genSign(String key, String sdk_name) {
        SignBean signBean = new SignBean(key, "YOUR_APP_ID", UUID.randomUUID().toString(), String.valueOf(System.currentTimeMillis()), sdk_name);
        signBean.genSign("YOUR_APP_SECRET");
        Gson gson = new Gson();
        return gson.toJson(signBean);
    }

    /**
     * 判断是否开启不保留活动
     */
    public static void checkNoActivity(Context mContext) {
        // The setting defaults to 0 when absent; only the value 1 shows the warning.
        if (Settings.Global.getInt(mContext.getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) == 1) {
            AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                    .setMessage("由于您已开启'不保留活动',可能会导致图书无法正常阅读." + "我们建议您点击左下方'设置'按钮,在'开发者选项'中关闭'不保留活动'功能.")
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("设置", (dialog, which) -> startSettingActivity(mContext)).create();
            alertDialog.show();
        }
    }

    /**
     * 判断是否开启限制后台进程
     */
    public static void checkBackgroundLimitType(Context mContext) {
        try {
            // Looks up the hidden ActivityManagerNative.getDefault().getProcessLimit() by
            // reflection. Any failure is caught silently, and then no dialog appears.
            Class<?> ActivityManagerNative = Class.forName("android.app.ActivityManagerNative");
            Method getDefault = ActivityManagerNative.getMethod("getDefault");
            Object amn = getDefault.invoke(ActivityManagerNative);
            Method getProcessLimit = amn.getClass().getMethod("getProcessLimit");
            int processLimit = (int) getProcessLimit.invoke(amn);
            // Only a limit of exactly 0 shows the warning; any other value returns quietly.
            if (processLimit == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                        .setMessage("后台运行受限" + ",可能会导致图书无法正常阅读.我们建议您" + "点击左下方'设置'按钮,在'开发者选项'中更改后台运行限制")
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .setPositiveButton("设置", (dialog, which) -> startSettingActivity(mContext)).create();
                alertDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 跳转到开发者选项
     */
    private static void startSettingActivity(Context mContext) {
        // No NEW_TASK flag is set, so mContext needs to be an Activity for startActivity to
        // succeed.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        mContext.startActivity(intent);
    }

}

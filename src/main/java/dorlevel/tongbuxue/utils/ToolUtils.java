/*
 * Copies text to the clipboard without any feedback. Opens WeChat's launcher activity by its
 * explicit component, and shows an install hint when that activity cannot be found.
 */
package dorlevel.tongbuxue.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import dorlevel.tongbuxue.weight.CustomToast;

public class ToolUtils {

    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Opens the WeChat app.
     */
    public static void getWechatApi(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK lets a non-activity Context start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CustomToast.show("请安装微信");
        }
    }
}

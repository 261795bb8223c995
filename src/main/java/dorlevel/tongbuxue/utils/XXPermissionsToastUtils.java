/*
 * Handles denied storage or camera permissions. When isHasSignature is true, a DialogHint of the
 * matching type is shown and one choice opens this app's settings page through GoToSettingUtils;
 * otherwise only a toast appears.
 */
package dorlevel.tongbuxue.utils;

import android.content.Context;

import dorlevel.tongbuxue.ui.dialog.DialogHint;
import dorlevel.tongbuxue.weight.CustomToast;

public class XXPermissionsToastUtils {

    public static void externalStorageOnDenied(Context context,boolean isHasSignature){
        if (isHasSignature){
            new DialogHint(context,DialogHint.TYPE_EXTERNAL_STORAGE,choice -> {
                // Only the right-button action leads to settings; any other choice just ends the
                // dialog.
                if (choice==DialogHint.ACTION_BTN_RIGHT){
                    GoToSettingUtils.toSelfSetting(context);
                }
            }).show();
        }else {
            CustomToast.show("请允许访问手机存储的权限");
        }
    }

    public static void cameraOnDenied(Context context,boolean isHasSignature){
        if (isHasSignature){
            new DialogHint(context,DialogHint.TYPE_CAMERA,choice -> {
                // Only a choice value of 5 opens settings here.
                if (choice==5){
                    GoToSettingUtils.toSelfSetting(context);
                }
            }).show();
        }else {
            CustomToast.show("请允许访问手机存储的权限");
        }
    }



}

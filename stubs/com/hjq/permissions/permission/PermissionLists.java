// Stand-in for XXPermissions: permission objects by name.
package com.hjq.permissions.permission;

import com.hjq.permissions.permission.base.IPermission;

public class PermissionLists {
    public static IPermission getReadPhoneStatePermission() {
        return () -> "android.permission.READ_PHONE_STATE";
    }

    public static IPermission getRecordAudioPermission() {
        return () -> "android.permission.RECORD_AUDIO";
    }
}

// Stand-in for XXPermissions: result callback in both the old (granted/denied names) and new (IPermission lists) shapes.
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionCallback {
    default void onGranted(List<String> permissions, boolean allGranted) {
    }

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }

    default void onResult(List<IPermission> grantedList, List<IPermission> deniedList) {
    }
}

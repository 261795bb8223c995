// Stand-in for XXPermissions: a permission object.
package com.hjq.permissions.permission.base;

public interface IPermission {
    String getPermissionName();
}

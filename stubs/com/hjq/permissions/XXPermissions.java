// Stand-in for XXPermissions: checks permissions against the platform and reports them, without a system dialog.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<IPermission> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        for (String name : names) permissions.add(() -> name);
        return this;
    }

    public XXPermissions permission(IPermission permission) {
        permissions.add(permission);
        return this;
    }

    /**
     * Reports the current grant state at once, before returning, and never asks the system for a
     * permission, while the library calls back only after the user has answered.
     */
    public void request(OnPermissionCallback callback) {
        List<IPermission> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (IPermission p : permissions) (isGranted(context, p.getPermissionName()) ? granted : denied).add(p);
        if (!granted.isEmpty()) callback.onGranted(names(granted), denied.isEmpty());
        if (!denied.isEmpty()) {
            Activity activity = findActivity(context);
            callback.onDenied(names(denied), activity != null && isDoNotAskAgainPermissions(activity, denied));
        }
        callback.onResult(granted, denied);
    }

    public static boolean isGranted(Context context, String... names) {
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static boolean isDoNotAskAgainPermissions(Activity activity, List<IPermission> list) {
        for (IPermission p : list) {
            String name = p.getPermissionName();
            if (!isGranted(activity, name) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) return true;
        }
        return false;
    }

    /**
     * Ignores the names and always opens this app's details page in system settings, whereas the
     * library picks a settings page that fits the permissions.
     */
    public static void startPermissionActivity(Context context, String... names) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Activity activity, IPermission... permissions) {
        startPermissionActivity(activity, names(java.util.Arrays.asList(permissions)).toArray(new String[0]));
    }

    private static List<String> names(List<IPermission> list) {
        List<String> names = new ArrayList<>();
        for (IPermission p : list) names.add(p.getPermissionName());
        return names;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }
}

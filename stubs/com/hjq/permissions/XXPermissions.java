// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: asks for the permissions
// through utilcode's PermissionUtils (the system's request) and reports them granted or denied. As in the
// library, the vendor permission GET_INSTALLED_APPS counts as granted where the system does not define it.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every permission here goes through the system's runtime request, including special ones;
 * XXPermissions sends special permissions such as MANAGE_EXTERNAL_STORAGE or SYSTEM_ALERT_WINDOW
 * to their settings pages instead.
 */
public final class XXPermissions {

    private static final String GET_INSTALLED_APPS = "com.android.permission.GET_INSTALLED_APPS";

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!notDefined(context, permission) && !PermissionUtils.isGranted(permission)) return false;
        }
        return true;
    }

    private static boolean notDefined(Context context, String permission) {
        if (!GET_INSTALLED_APPS.equals(permission)) return false;
        try {
            context.getPackageManager().getPermissionInfo(permission, 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> asked = new ArrayList<>();
        for (String permission : permissions) {
            (notDefined(context, permission) ? granted : asked).add(permission);
        }
        if (asked.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        PermissionUtils.permission(asked.toArray(new String[0]))
                .callback((allGranted, grantedNow, deniedForever, denied) -> {
                    granted.addAll(grantedNow);
                    List<String> refused = new ArrayList<>(denied);
                    for (String permission : deniedForever) {
                        if (!refused.contains(permission)) refused.add(permission);
                    }
                    if (!granted.isEmpty()) callback.onGranted(granted, refused.isEmpty());
                    if (!refused.isEmpty()) callback.onDenied(refused, !deniedForever.isEmpty());
                })
                .request();
    }
}

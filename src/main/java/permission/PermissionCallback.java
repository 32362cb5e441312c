package permission;

import com.blankj.utilcode.util.PermissionUtils;

import app.activity.AppManagerActivity;

/**
 * Answer to the storage request made before exporting an APK (kind 17): on grant the export goes on.
 */
public final class PermissionCallback implements PermissionUtils.SimpleCallback {
    public final int kind;
    public final AppManagerActivity activity;
    public final String packageName;

    public PermissionCallback(int kind, AppManagerActivity activity, String packageName) {
        this.kind = kind;
        this.activity = activity;
        this.packageName = packageName;
    }

    /** Goes on with the export the request was made for. */
    public static void invoke(PermissionCallback callback) {
        AppManagerActivity.callExportAfterGetPermission(callback.activity, callback.packageName);
    }

    @Override
    public void onGranted() {
        invoke(this);
    }

    @Override
    public void onDenied() {
    }
}

/*
 * Starts the system uninstall screen for the app at a stored row of AppFolderActivity's list once
 * a confirm popup is accepted, reading the package name from the adapter only when onConfirm runs.
 */
package app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import app.listener.AppFolderEditListener;

// Confirms uninstalling the app at the given position of AppFolderActivity's list.
public final class AppUninstallListener implements AppFolderEditListener, OnConfirmListener {

    public final AppFolderActivity appFolderActivity;
    public final int position;

    public AppUninstallListener(AppFolderActivity appFolderActivity, int position) {
        this.appFolderActivity = appFolderActivity;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        String packageName = AppFolderActivity.getAppFolderAdapter(appFolderActivity).getItem(position).getPackageName();
        // Null, empty or whitespace-only names end here, so no intent is sent.
        if (StringUtils.isSpace(packageName)) {
            return;
        }
        Context context = Utils.getApp();
        Intent intent = new Intent(Intent.ACTION_DELETE);
        intent.setData(Uri.parse("package:" + packageName));
        // NEW_TASK is needed because the application context, not an activity, starts the screen.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

// Stand-in for the maker's unpublished APK-export library (com.valtaza.apkextract): lists the installed
// user apps, gives a file's content Uri through the app's FileProvider and shares an app's installed APK.
package com.valtaza.apkextract.lib.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/** Helpers for installed apps and their APK files. */
public class AeUtil {

    private static final String AUTHORITY = "flc.ast.fileprovider";

    /** The package names of the installed apps that are not system apps. */
    public static List<String> getNoSystemInstalledPackageNames() {
        List<String> names = new ArrayList<>();
        for (PackageInfo info : Utils.getApp().getPackageManager().getInstalledPackages(0)) {
            if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                names.add(info.packageName);
            }
        }
        return names;
    }

    /** A content Uri for the file, served by the app's FileProvider. */
    public static Uri file2Uri(File file) {
        return FileProvider.getUriForFile(Utils.getApp(), AUTHORITY, file);
    }

    /**
     * Opens the share sheet for the app's installed APK, copied into the cache folder first.
     */
    public static void shareInstalledApk(String packageName) {
        Context context = Utils.getApp();
        try {
            File apk = new File(context.getPackageManager().getApplicationInfo(packageName, 0).sourceDir);
            File copy = new File(new File(context.getCacheDir(), "share"), packageName + ".apk");
            copy.getParentFile().mkdirs();
            Files.copy(apk.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/vnd.android.package-archive");
            intent.putExtra(Intent.EXTRA_STREAM, file2Uri(copy));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(intent, null);
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (PackageManager.NameNotFoundException | IOException e) {
            Log.w("AeUtil", "cannot share the APK of " + packageName, e);
        }
    }
}

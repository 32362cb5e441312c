// Stand-in for the maker's unpublished APK-export library (com.valtaza.apkextract): copies an app's
// installed APK into the export folder and lists, checks and deletes the exports found there.
package com.valtaza.apkextract.lib.model;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Exports APKs as "package name.apk" into ApkExport under the app's external files folder. The files
 * there are the records: no other store is kept.
 */
public class AeExporter {

    private static final String APK = ".apk";
    private static AeExporter sInstance;

    public static synchronized AeExporter getInstance() {
        if (sInstance == null) {
            sInstance = new AeExporter();
        }
        return sInstance;
    }

    public static String getExportRootDir() {
        return rootDir().getAbsolutePath();
    }

    public static String getExportFileName(String packageName) {
        return packageName + APK;
    }

    private static File rootDir() {
        return new File(Utils.getApp().getExternalFilesDir(null), "ApkExport");
    }

    public boolean isExportExist(String packageName) {
        return new File(rootDir(), getExportFileName(packageName)).isFile();
    }

    /** Copies the app's installed APK into the export folder, replacing an earlier export. */
    public boolean export(String packageName) {
        try {
            String sourceDir = Utils.getApp().getPackageManager().getApplicationInfo(packageName, 0).sourceDir;
            File dir = rootDir();
            dir.mkdirs();
            Files.copy(Paths.get(sourceDir), new File(dir, getExportFileName(packageName)).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (PackageManager.NameNotFoundException | IOException e) {
            return false;
        }
    }

    /** The exports in the folder, newest first. */
    public List<AeExportInfo> getExportInfos() {
        List<AeExportInfo> infos = new ArrayList<>();
        File[] files = rootDir().listFiles((dir, name) -> name.endsWith(APK));
        if (files != null) {
            for (File file : files) {
                infos.add(readInfo(file));
            }
        }
        infos.sort((a, b) -> Long.compare(b.exportTime, a.exportTime));
        return infos;
    }

    public boolean delExport(AeExportInfo info) {
        return new File(info.exportFilePath).delete();
    }

    // Name and version come from the APK itself, else from the installed app; else the file name gives
    // the package.
    private static AeExportInfo readInfo(File file) {
        AeExportInfo info = new AeExportInfo();
        String name = file.getName();
        info.packageName = name.substring(0, name.length() - APK.length());
        info.appName = info.packageName;
        info.versionName = "";
        info.exportFilePath = file.getAbsolutePath();
        info.fileSize = file.length();
        info.exportTime = file.lastModified();
        PackageManager pm = Utils.getApp().getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(info.exportFilePath, 0);
        if (packageInfo != null && packageInfo.applicationInfo != null) {
            packageInfo.applicationInfo.sourceDir = info.exportFilePath;
            packageInfo.applicationInfo.publicSourceDir = info.exportFilePath;
        } else {
            try {
                packageInfo = pm.getPackageInfo(info.packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return info;
            }
        }
        info.packageName = packageInfo.packageName;
        info.appName = packageInfo.applicationInfo.loadLabel(pm).toString();
        info.versionName = packageInfo.versionName;
        return info;
    }
}

// Stand-in for utilcode's bridge under its generated name: each call hands on to utilcode's public API.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.util.Collection;

public final class i_2 {

    private i_2() {
    }

    /** The application. */
    public static Application r() {
        return Utils.getApp();
    }

    /** A byte count as text with the given decimals, e.g. "1.500MB". */
    public static String e(int precision, long bytes) {
        return ConvertUtils.byte2FitMemorySize(bytes, precision);
    }

    public static boolean R(Collection<?> collection) {
        return CollectionUtils.isEmpty(collection);
    }

    public static int l(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static File f0(Uri uri) {
        return UriUtils.uri2File(uri);
    }

    public static Uri o(File file) {
        return UriUtils.file2Uri(file);
    }

    /** The intent that installs the APK file. */
    public static Intent E(File apk) {
        return IntentUtils.getInstallAppIntent(apk);
    }

    /** The intent that opens the app's details in the system settings. */
    public static Intent F(String packageName, boolean newTask) {
        return IntentUtils.getLaunchAppDetailsSettingsIntent(packageName, newTask);
    }

    public static boolean T(Intent intent) {
        return IntentUtils.isIntentAvailable(intent);
    }

    public static boolean X(String s) {
        return StringUtils.isSpace(s);
    }

    /** Finishes the running screens of that class. */
    public static void p(Class<? extends Activity> cls) {
        ActivityUtils.finishActivity(cls);
    }

    public static Drawable s(String packageName) {
        return AppUtils.getAppIcon(packageName);
    }

    public static String w(String packageName) {
        return AppUtils.getAppName(packageName);
    }

    /** The path of the installed app's APK. */
    public static String x(String packageName) {
        return AppUtils.getAppPath(packageName);
    }

    public static String z(String packageName) {
        return AppUtils.getAppVersionName(packageName);
    }

    /** Name and APK path of an installed app, or null when it is not installed. */
    public static b_2 u(String packageName) {
        AppUtils.AppInfo info = AppUtils.getAppInfo(packageName);
        return info == null ? null : new b_2(info.getName(), info.getPackagePath());
    }

    public static String H(String key) {
        return SPUtils.getInstance().getString(key);
    }

    public static void b0(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    /**
     * Fragment pages: op 1 adds them to the container their "args_id" argument names, hidden as their
     * "args_is_hide" says; op 8 shows {@code show} and hides the others.
     */
    public static void Y(int op, FragmentManager fm, FragmentTransaction unused, Fragment show, Fragment... pages) {
        if (op == 8) {
            FragmentUtils.showHide(show, pages);
        } else if (op == 1 && pages.length > 0) {
            int showIndex = 0;
            for (int i = 0; i < pages.length; i++) {
                Bundle args = pages[i].getArguments();
                if (args != null && !args.getBoolean("args_is_hide")) {
                    showIndex = i;
                    break;
                }
            }
            Bundle first = pages[0].getArguments();
            FragmentUtils.add(fm, pages, first == null ? 0 : first.getInt("args_id"), showIndex);
        }
    }
}

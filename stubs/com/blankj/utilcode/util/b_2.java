// Stand-in for utilcode's AppUtils.AppInfo under its generated name: the fields the code reads.
package com.blankj.utilcode.util;

public final class b_2 {

    /** The app's name. */
    public final String b;
    /** The path of its APK. */
    public final String d;

    public b_2(String name, String apkPath) {
        b = name;
        d = apkPath;
    }
}

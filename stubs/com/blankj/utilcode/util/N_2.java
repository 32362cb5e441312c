// Stand-in for utilcode's TimeUtils under its generated name.
package com.blankj.utilcode.util;

public final class N_2 {

    private N_2() {
    }

    public static String a(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }
}

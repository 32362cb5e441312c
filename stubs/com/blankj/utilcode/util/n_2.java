// Stand-in for utilcode's NetworkUtils under its generated name.
package com.blankj.utilcode.util;

public final class n_2 {

    private n_2() {
    }

    /** This device's IPv4 address. */
    public static String a() {
        return NetworkUtils.getIPAddress(true);
    }
}

// Stand-in for utilcode's PermissionUtils under its generated name: a request of some permissions whose
// result goes to the callback in d; it hands on to PermissionUtils.
package com.blankj.utilcode.util;

import java.util.ArrayList;
import java.util.Arrays;

public final class u_2 {

    /** The request made last. */
    public static u_2 j;

    /** The permissions asked for. */
    public final ArrayList<String> f_2 = new ArrayList<>();
    public PermissionUtils.SimpleCallback d;

    private u_2(String... permissions) {
        f_2.addAll(Arrays.asList(permissions));
    }

    public static boolean j(String permission) {
        return PermissionUtils.isGranted(permission);
    }

    public static u_2 k(String... permissions) {
        return new u_2(permissions);
    }

    /** Asks for the permissions; d hears whether all were granted. */
    public void l() {
        j = this;
        PermissionUtils.permission(f_2.toArray(new String[0])).callback(d).request();
    }

    /** Used only by CommonUtils.refreshSubscription, which nothing calls; no value is known for it. */
    public String f(String key) {
        return null;
    }
}

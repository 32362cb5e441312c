// Stand-in for the request state that utilcode's PermissionUtils keeps private (merged AppHelper and CommonUtils
// only): the request running now and the permissions it asks for. Nothing makes one.
package com.blankj.utilcode.util;

import java.util.ArrayList;

public final class PermissionRequest {

    /** The request running now. */
    public static PermissionRequest current;

    /** The permissions asked for. */
    public final ArrayList<String> permissions = new ArrayList<>();

    private PermissionRequest() {
    }

    /** Used only by CommonUtils.refreshSubscription, which nothing calls; no value is known for it. */
    public String valueOf(String key) {
        return null;
    }
}

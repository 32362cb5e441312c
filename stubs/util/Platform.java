// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package util;

import android.os.Build;

public class Platform {

    public static final int SDK_INT = Build.VERSION.SDK_INT;
}

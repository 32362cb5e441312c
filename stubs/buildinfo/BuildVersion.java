// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package buildinfo;

import android.os.Build;

public class BuildVersion {

    public static boolean isAtLeastS() {
        return Build.VERSION.SDK_INT >= 31;
    }
}

// Stand-in for the maker's unpublished framework (stark.common): tells a click that follows the last one
// too closely, so that a double tap does not run an action twice.
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {

    private static final long MIN_INTERVAL_MS = 500;
    private static long sLastClick = -1;

    /** True when less than half a second passed since the last click let through; else records this one. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (sLastClick >= 0 && now - sLastClick < MIN_INTERVAL_MS) return true;
        sLastClick = now;
        return false;
    }
}

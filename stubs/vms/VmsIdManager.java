// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package vms;

import vmsdb.VmsDbHelper;

public class VmsIdManager {

    public static int oaidCallCount, oaidCacheCount, oaidSuccessCount, oaidFailCount;
    public static int vaidCallCount, vaidCacheCount, vaidSuccessCount, vaidFailCount;
    public static int aaidCallCount, aaidCacheCount, aaidSuccessCount, aaidFailCount;
    public static VmsDbHelper dbHelper;

    public static String buildIdStatistics(VmsIdManager manager, int calls, int cached, int succeeded, int failed) {
        return null;
    }
}

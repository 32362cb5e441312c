// Stand-in for the maker's unpublished framework (stark.common): the phone's internal storage figures.
package stark.common.basic.device;

import android.os.Environment;
import android.os.StatFs;

public class StorageUtil {

    /** Block counts and sizes of the internal storage (the data partition). */
    public static StatFs getInternalMemory() {
        return new StatFs(Environment.getDataDirectory().getPath());
    }
}

// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package core;

import java.util.UUID;

public class CoreIds {

    public static UUID DEFAULT_UUID;
}

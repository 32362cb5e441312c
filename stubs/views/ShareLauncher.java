// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package views;

import java.util.WeakHashMap;

public class ShareLauncher {

    public static WeakHashMap<Object, Object> viewMap;
}

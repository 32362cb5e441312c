// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package cache;

import android.content.Context;

public class CacheProvider {

    public Context context;
}

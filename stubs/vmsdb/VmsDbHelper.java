// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package vmsdb;

import android.content.Context;

public class VmsDbHelper {

    public Context context;
}

// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package appcontext;

import android.content.Context;

public class AppContextHolder {

    public static Context context;
}

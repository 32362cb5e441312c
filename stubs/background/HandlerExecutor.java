// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package background;

import android.os.Handler;

public class HandlerExecutor {

    public HandlerExecutor(Handler handler) {
    }
}

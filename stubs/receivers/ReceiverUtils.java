// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public class ReceiverUtils {

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
    }

    public static void unregister(Context context, BroadcastReceiver receiver) {
    }
}

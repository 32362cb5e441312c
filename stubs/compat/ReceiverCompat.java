// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package compat;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ReceiverCompat {

    public static Intent registerReceiver(Context context, IntentFilter filter) {
        return null;
    }
}

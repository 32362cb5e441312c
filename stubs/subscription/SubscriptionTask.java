// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package subscription;

import android.content.Context;

public class SubscriptionTask implements Runnable {

    public SubscriptionTask(int kind, String value, Context context) {
    }

    @Override
    public void run() {
    }
}

// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package subscription;

import android.content.Context;

public class SubscriptionRequest {

    public SubscriptionRequest(int type) {
    }

    public String send(Object params, Context context, String value) {
        return null;
    }
}

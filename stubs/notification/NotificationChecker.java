// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package notification;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationChecker {

    public NotificationManager manager;

    public NotificationChecker(Context context) {
    }
}

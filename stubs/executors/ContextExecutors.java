// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package executors;

import android.content.Context;

import java.util.concurrent.Executor;

public class ContextExecutors {

    public static Executor of(Context context) {
        return null;
    }
}

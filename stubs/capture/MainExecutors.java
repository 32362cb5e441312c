// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package capture;

import java.util.concurrent.Executor;

public class MainExecutors {

    public static Executor mainThread() {
        return null;
    }
}

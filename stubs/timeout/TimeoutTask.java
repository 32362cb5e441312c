// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package timeout;

import java.util.concurrent.atomic.AtomicReference;

public class TimeoutTask implements Runnable {

    public final AtomicReference<Object> callbackRef = new AtomicReference<>();

    @Override
    public void run() {
    }
}

// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package observe;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class ObserverEntry {

    public final AtomicBoolean active = new AtomicBoolean();

    public ObserverEntry(Executor executor, Object observer) {
    }
}

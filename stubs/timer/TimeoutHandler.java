// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package timer;

public class TimeoutHandler {

    public void cancel(Runnable task) {
    }
}

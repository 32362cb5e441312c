// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package stream;

public class DeferredTask implements Runnable {

    public DeferredTask(int kind, Object owner, Object ticket) {
    }

    @Override
    public void run() {
    }
}

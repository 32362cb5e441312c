// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package stream;

public class TaskRunnable implements Runnable {

    public TaskRunnable(Object registry, Object previous, Object entry, int kind) {
    }

    @Override
    public void run() {
    }
}

// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package capture;

public class TransformTask implements Runnable {

    public TransformTask(Object listener, TransformInfo info, int kind) {
    }

    @Override
    public void run() {
    }
}

// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package buildinfo;

import java.util.List;
import java.util.concurrent.Executor;

import imagereader.ImageReaderProxy;
import imagereader.StateCallback;

public class ProcessingReader implements ImageReaderProxy {

    public final Object lock = new Object();
    public StateCallback listener;
    public Executor executor;
    public List<Object> source;

    public void release() {
    }
}

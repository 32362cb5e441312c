// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package camera;

import java.util.List;
import java.util.function.Consumer;

public class ProcessingReader {

    public final Object lock = new Object();
    public boolean closed;
    public String tagKey;
    public List<Integer> ids;
    public Consumer<ImageProxy> listener;
}

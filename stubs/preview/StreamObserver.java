// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package preview;

public class StreamObserver {

    public StreamObserver(Object cameraInfo, Object state, PreviewRenderer renderer) {
    }
}

// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package preview;

import app.device.AppHelper;

public class PreviewCallback {

    public PreviewCallback(AppHelper owner, Object camera, Object ticket, int kind) {
    }

    public PreviewCallback(AppHelper owner, StreamObserver observer, Object camera) {
    }
}

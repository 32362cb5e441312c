// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package cameracore;

import camera.ImageProxy;

public class ImageReaderProxy {

    public ImageProxy acquireNextImage() {
        return null;
    }
}

// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package camera;

import cameracore.ImageBundle;

public class ImageProxy {

    public Info getImageInfo() {
        return null;
    }

    public void close() {
    }

    /** What the image carries besides its pixels. */
    public static class Info {

        public ImageBundle getTagBundle() {
            return null;
        }
    }
}

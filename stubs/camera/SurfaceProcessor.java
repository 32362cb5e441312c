// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package camera;

import android.view.Surface;

public class SurfaceProcessor {

    public final Object lock = new Object();
    public Processor processor;

    /** Takes the surfaces it draws on. */
    public static class Processor {

        public void setSurface(int slot, Surface surface) {
        }
    }
}

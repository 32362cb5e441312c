// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package background;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

public class DuplicatePicLoader {

    public DuplicatePicLoader(CameraDevice device, Handler handler) {
    }
}

// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package background;

import android.hardware.camera2.CameraDevice;

public class AppFolderLoader {

    public AppFolderLoader(CameraDevice device, HandlerExecutor executor) {
    }
}

// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package background;

import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;

public class SessionWrapper {

    public SessionWrapper(CameraCaptureSession session, Handler handler) {
    }
}

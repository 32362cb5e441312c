// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package session;

import android.hardware.camera2.CameraCaptureSession;

public class CompatSession {

    public CompatSession(CameraCaptureSession session, Object executor) {
    }
}

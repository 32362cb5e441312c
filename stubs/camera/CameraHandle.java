// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package camera;

import android.hardware.camera2.CameraCharacteristics;

import stark.common.apis.ObserverRegistry;

public class CameraHandle {

    public Info cameraInfo;
    public ObserverRegistry registry;

    /** The camera's description. */
    public static class Info {

        public CameraCharacteristics characteristics;
    }
}

// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package capture;

import camera.SurfaceOutput;

import cameracore.CaptureRequest;

public class CaptureCloseTask implements Runnable {

    public CaptureCloseTask(SurfaceOutput output, CaptureRequest request) {
    }

    @Override
    public void run() {
    }
}

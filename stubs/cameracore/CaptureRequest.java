// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package cameracore;

import java.util.List;

public class CaptureRequest {

    public List surfaces;
    public List outputs;
}

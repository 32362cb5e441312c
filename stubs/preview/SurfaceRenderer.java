// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package preview;

import androidx.camera.view.PreviewView;

public class SurfaceRenderer extends PreviewRenderer {

    public SurfaceRenderer(PreviewView view, Object transform) {
    }
}

// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package preview;

import androidx.camera.view.PreviewView;

import java.util.concurrent.atomic.AtomicReference;

public class TextureRenderer extends PreviewRenderer {

    public boolean pendingUpdate;
    public AtomicReference<Object> pendingFrame;

    public TextureRenderer(PreviewView view, Object transform) {
    }
}

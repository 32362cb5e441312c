// Stand-in for CameraX's PreviewView (androidx.camera:camera-view), which is not on the class path here: only
// the fields the merged AppHelper touches.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicReference;

import preview.PreviewRenderer;
import preview.RenderMode;

public class PreviewView extends FrameLayout {

    public RenderMode renderMode;
    public PreviewRenderer renderer;
    public Object transform;
    public Object streamState;
    public final AtomicReference<Object> activeObserver = new AtomicReference<>();
    public Object cameraInfo;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

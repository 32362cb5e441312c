// Stand-in for CameraX's PreviewView (androidx.camera:camera-view), which is not on the class path here: only
// the fields the merged AppHelper touches (render mode a, renderer b, transform c, stream state e, state
// observer f, camera info h).
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicReference;

import preview.PreviewRenderer;
import preview.RenderMode;

public class PreviewView extends FrameLayout {

    public RenderMode a;
    public PreviewRenderer b;
    public Object c;
    public Object e;
    public final AtomicReference<Object> f = new AtomicReference<>();
    public Object h;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

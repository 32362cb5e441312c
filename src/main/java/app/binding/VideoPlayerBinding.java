/*
 * Binds a LinearLayout-rooted video screen from its root view. mapBindings fills a four-slot array
 * with the root and the three views in viewIdMap, and the private constructor passes them to
 * VideoItemBinding. It then clears the slot-0 tag, stores this binding on the root and schedules a
 * rebind. executeBindings only clears the dirty flag.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class VideoPlayerBinding extends VideoItemBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    private VideoPlayerBinding(View root, Object[] bindings) {
        // Slots are passed in reverse order, videoPlayer (3), then ivShare (2), then ivTitleBack
        // (1), to match the superclass parameters.
        super(null, root, (StandardGSYVideoPlayer) bindings[3], (ImageView) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // view id -> index in the bindings array
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivTitleBack, 1);
        viewIdMap.put(R.id.ivShare, 2);
        viewIdMap.put(R.id.videoPlayer, 3);
    }

    public VideoPlayerBinding(View root) {
        // 4 is the highest index, 3, plus one; a view missing from the layout leaves its slot
        // null.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdMap));
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}

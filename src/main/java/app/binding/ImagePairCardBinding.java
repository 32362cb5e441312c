/*
 * Concrete binding that forwards an icon, an image and a StkLinearLayout to its base class as
 * rbChoose, ivArrow and layout. Its constructor takes ready views rather than mapping a root, and
 * it skips invalidateAll. So mDirtyFlags starts at 0, and no rebind is pending until invalidateAll
 * runs.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkLinearLayout;

public final class ImagePairCardBinding extends ImagePairBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivThumb, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.ivArrow, 5);
    }

    /**
     * The default of 0 means nothing is pending after construction.
     */
    public long mDirtyFlags;

    public ImagePairCardBinding(DataBindingComponent bindingComponent, View root, ImageView icon,
                                ImageView image, StkLinearLayout layout) {
        super(bindingComponent, root, icon, image, layout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, including the 1 set by invalidateAll, counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

/*
 * Concrete binding that passes an icon and a StkLinearLayout straight to its base class. Unlike
 * the mapBindings-based bindings, its constructor receives ready views and does not call
 * invalidateAll. So mDirtyFlags starts at 0, and hasPendingBindings is false until something
 * invalidates the binding.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkLinearLayout;

public final class ImageCardBinding extends IconLinearBaseBinding {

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
     * Defaults to 0, so no rebind is pending after construction.
     */
    public long mDirtyFlags;

    public ImageCardBinding(DataBindingComponent bindingComponent, View root, ImageView icon,
                            StkLinearLayout layout) {
        super(bindingComponent, root, icon, layout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings, which clears the flag back to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

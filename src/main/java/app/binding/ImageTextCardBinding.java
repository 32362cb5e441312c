/*
 * Concrete binding that forwards a ready icon and title text to its base class. It builds no view
 * array and does not call invalidateAll, so mDirtyFlags starts at 0. invalidateAll sets it to 1
 * and schedules executeBindings, which resets it to 0.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class ImageTextCardBinding extends ImageTextBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }

    /**
     * 0 after construction, and 1 only between invalidateAll and the next executeBindings.
     */
    public long mDirtyFlags;

    public ImageTextCardBinding(DataBindingComponent bindingComponent, View root, ImageView icon,
                                TextView titleText) {
        super(bindingComponent, root, icon, titleText);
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
        // Returns true for any variable id, though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

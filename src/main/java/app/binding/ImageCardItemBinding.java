/*
 * Concrete binding for the image card that takes its views directly from the caller instead of
 * mapping them from a root, adding only a dirty flag and an id-to-slot map. invalidateAll moves
 * the flag from 0 to 1 and requests a rebind, and executeBindings moves it back to 0; nothing else
 * is bound.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkLinearLayout;

public final class ImageCardItemBinding extends ImageCardBinding2 {

    public static final SparseIntArray viewIdMap;
    /**
     * No initializer, so a new instance reports no pending bindings until invalidateAll is called.
     */
    public long dirtyFlags;

    public ImageCardItemBinding(DataBindingComponent bindingComponent, View root, ImageView ivArrowRight, ImageView ivImage, StkLinearLayout llContainer, TextView tvTitle, TextView tvContent) {
        super(bindingComponent, root, ivArrowRight, ivImage, llContainer, tvTitle, tvContent);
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
        viewIdMap.put(R.id.ivIcon, 1);
        viewIdMap.put(R.id.tv_name, 2);
        viewIdMap.put(R.id.tv_desc, 3);
        viewIdMap.put(R.id.ivArrow, 4);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: ImageCardBinding2 registers zero observed fields, so no field change can
        // require a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}

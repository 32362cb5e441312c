/*
 * Concrete round-image binding whose views come straight from the caller; it adds a dirty flag and
 * an id-to-slot map and binds nothing. invalidateAll raises the flag to 1 and requests a rebind,
 * executeBindings drops it to 0, and hasPendingBindings reports which of the two holds.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;

public final class RoundImageItemBinding extends RoundImageBinding {

    public static final SparseIntArray viewIdMap;
    /**
     * Default 0, so a fresh instance has no pending bindings until invalidateAll runs.
     */
    public long dirtyFlags;

    public RoundImageItemBinding(DataBindingComponent bindingComponent, View root, RoundImageView riImage, TextView tvContent, TextView tvContent2, TextView tvContent4) {
        super(bindingComponent, root, riImage, tvContent, tvContent2, tvContent4);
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
        viewIdMap.put(R.id.ivRound, 1);
        viewIdMap.put(R.id.tv_name, 2);
        viewIdMap.put(R.id.tvCount, 3);
        viewIdMap.put(R.id.tv_desc, 4);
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

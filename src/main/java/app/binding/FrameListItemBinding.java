/*
 * Follows the same construction path over a FrameLayout root, but feeds RecycleTextItemBinding.
 * mapBindings gathers three id-matched views plus the root into a four-element array, and the
 * constructor casts and forwards them before tagging the root and requesting a rebind.
 * executeBindings has no variables to apply and only clears the dirty flag.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public final class FrameListItemBinding extends RecycleTextItemBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    private FrameListItemBinding(View root, Object[] bindings) {
        // Slot 1, rvList, fills itemList; slot 2, tvNoData, fills titleText; slot 3 fills
        // actionText. A slot left null by a missing id is passed on as null.
        super(null, root, (StkRecycleView) bindings[1], (TextView) bindings[2], (StkTextView) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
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
        viewIdMap.put(R.id.rvList, 1);
        viewIdMap.put(R.id.tvNoData, 2);
        viewIdMap.put(R.id.actionText, 3);
    }

    public FrameListItemBinding(View root) {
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

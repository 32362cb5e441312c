/*
 * Binds a LinearLayout-rooted page from its root view. mapBindings fills a six-slot array from
 * viewIdMap, and the private constructor passes four of the mapped views to
 * RecyclerTextStkBinding. It then clears the slot-0 tag, stores this binding on the root and
 * schedules a rebind. No variables are bound, so the dirty flag alone records whether that rebind
 * is still pending.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public final class RecyclerPageBinding extends RecyclerTextStkBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    private RecyclerPageBinding(View root, Object[] bindings) {
        // The list is slot 2 and ivTitleBack is slot 1, yet the list comes first. tvSend (5) then
        // precedes tvSelectAll (4), so these arguments follow the superclass's parameter order.
        super(null, root, (RecyclerView) bindings[2], (TextView) bindings[1], (StkTextView) bindings[5],
                (TextView) bindings[4]);
        TextView unusedTextView = (TextView) bindings[3];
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
        viewIdMap.put(R.id.rvList, 2);
        viewIdMap.put(R.id.tvNoData, 3);
        viewIdMap.put(R.id.tvSelectAll, 4);
        viewIdMap.put(R.id.tvSend, 5);
    }

    public RecyclerPageBinding(View root) {
        // 6 is the highest index, 5 for tvSend, plus one.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIdMap));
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

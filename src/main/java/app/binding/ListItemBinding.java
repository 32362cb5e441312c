/*
 * Binds a LinearLayout-rooted list screen from its root view. mapBindings fills a seven-slot array
 * using viewIdMap, and the private constructor casts slots 1 to 6 into the ListHeaderBinding
 * fields. It then clears the slot-0 tag, stores this binding on the root and marks it dirty.
 * Because no variables exist, executeBindings only resets the flag.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public final class ListItemBinding extends ListHeaderBinding {

    public static final SparseIntArray viewIdMap;
    /**
     * Starts at -1, a nonzero value; invalidateAll in the constructor then sets it to 1, so the
     * first rebind still runs.
     */
    public long dirtyFlags = -1L;

    private ListItemBinding(View root, Object[] bindings) {
        // Names do not follow index order: ivTitleBack is bindings[1], while tvDelete is
        // bindings[5]. Check viewIdMap before reordering any argument.
        super(null, root, (StkRecycleView) bindings[3], (TextView) bindings[1], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[2]);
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
        viewIdMap.put(R.id.tvSelectAll, 2);
        viewIdMap.put(R.id.rvList, 3);
        viewIdMap.put(R.id.tvEmpty, 4);
        viewIdMap.put(R.id.tvDelete, 5);
        viewIdMap.put(R.id.tvDetail, 6);
    }

    public ListItemBinding(View root) {
        // 7 slots: index 0 for the root and 1 to 6 for the mapped ids. Raising an index in
        // viewIdMap past 6 needs this count raised too.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, viewIdMap));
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

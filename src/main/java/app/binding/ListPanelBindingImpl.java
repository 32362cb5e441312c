/*
 * Concrete list-panel binding with a LinearLayout root. The public constructor maps five slots
 * with mapBindings. The private constructor casts them into the base fields, attaches itself to
 * the root and invalidates, scheduling a rebind that only clears mDirtyFlags.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

public final class ListPanelBindingImpl extends ListPanelBinding2 {

    /**
     * Here tvNoData takes slot 3 and rvList takes slot 4, the reverse of the list-page table, so
     * the casts below must follow this table.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTop, 1);
        sViewsWithIds.put(R.id.ivTitleBack, 2);
        sViewsWithIds.put(R.id.tvNoData, 3);
        sViewsWithIds.put(R.id.rvList, 4);
    }

    public long mDirtyFlags = -1L;

    public ListPanelBindingImpl(View root) {
        this(null, root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ListPanelBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The base order container, recyclerView, ivTitleBack, tvNoData takes slots 1, 4, 2, 3.
        super(bindingComponent, root, (LinearLayout) bindings[1],
        (StkRecycleView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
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
        // Any variable id is reported as handled without being stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

/*
 * Concrete binding for a selectable panel with a LinearLayout root, a RecyclerView, a back text, a
 * select-all text and a StkTextView send control. The public constructor maps six slots with
 * mapBindings. The private constructor casts four of them into the base class, attaches itself to
 * the root and invalidates; the scheduled rebind only clears mDirtyFlags.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public final class RecyclerPanelBinding extends RecyclerTextBinding2 {
    /**
     * Five ids take slots 1 to 5 after the root in slot 0, so six slots are needed.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTitleBack, 1);
        sViewsWithIds.put(R.id.rvList, 2);
        sViewsWithIds.put(R.id.tvNoData, 3);
        sViewsWithIds.put(R.id.tvSelectAll, 4);
        sViewsWithIds.put(R.id.tvSend, 5);
    }

    public long mDirtyFlags = -1L;

    public RecyclerPanelBinding
            (View root) {
        this(null, root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private RecyclerPanelBinding
            (DataBindingComponent bindingComponent, View root,
             Object[] bindings) {
        // The base order recyclerView, ivTitleBack, tvSend, tvSelectAll takes slots 2, 1, 5, 4.
        // The rvList view is cast to the plain RecyclerView type, and tvSend is cast to
        // StkTextView.
        super(bindingComponent, root, (RecyclerView) bindings[2]
                , (TextView) bindings[1], (StkTextView) bindings[5], (TextView) bindings[4]
        );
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

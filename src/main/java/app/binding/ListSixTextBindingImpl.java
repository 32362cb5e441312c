/*
 * Concrete binding for a selectable list screen with a LinearLayout root, extending the six-field
 * list base. The public constructor maps seven slots with mapBindings. The private constructor
 * casts them into the base fields, attaches itself to the root view and invalidates. The scheduled
 * rebind only resets mDirtyFlags, as there are no variables or observed fields.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

public final class ListSixTextBindingImpl extends ListFiveTextBinding {

    /**
     * Six ids take slots 1 to 6, and slot 0 is the root, hence seven slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTitleBack, 1);
        sViewsWithIds.put(R.id.tvSelectAll, 2);
        sViewsWithIds.put(R.id.rvList, 3);
        sViewsWithIds.put(R.id.tvEmpty, 4);
        sViewsWithIds.put(R.id.tvDelete, 5);
        sViewsWithIds.put(R.id.tvDetail, 6);
    }

    public long mDirtyFlags = -1L;

    public ListSixTextBindingImpl(View root) {
        this(null, root, mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private ListSixTextBindingImpl(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The base order recyclerView, ivTitleBack, tvDelete, tvDetail, tvEmpty, tvSelectAll maps
        // to slots 3, 1, 5, 6, 4, 2. For example, the tvDelete view from slot 5 is passed third.
        super(bindingComponent, root, (StkRecycleView) bindings[3],
                (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[6],
        (TextView) bindings[4], (TextView) bindings[2]);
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
        // Returns false because no observed field exists whose change could need a rebind.
        return false;
    }

}

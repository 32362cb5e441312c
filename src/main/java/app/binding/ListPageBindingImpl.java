/*
 * Concrete list-page binding with a LinearLayout root. The public constructor has mapBindings fill
 * five slots. The private constructor casts slots 1 to 4 into the base fields, tags the root with
 * this binding and invalidates, which schedules a rebind that only clears mDirtyFlags. With no
 * variables or observed fields, hasPendingBindings is true only between an invalidation and the
 * next executeBindings.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

public final class ListPageBindingImpl extends ListPageBinding {

    public static final SparseIntArray sViewsWithIds;

    // view id -> index in the mapped bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTop, 1);
        sViewsWithIds.put(R.id.ivTitleBack, 2);
        sViewsWithIds.put(R.id.rvList, 3);
        sViewsWithIds.put(R.id.tvNoData, 4);
    }

    /**
     * -1L marks every bit dirty until the constructor sets the value to 1.
     */
    public long mDirtyFlags = -1L;

    public ListPageBindingImpl(View root) {
        this(null, root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ListPageBindingImpl(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The base order is container, recyclerView, ivTitleBack, tvNoData, so slots go 1, 3, 2,
        // 4; the view with id ivTitleBack must be a TextView.
        super(bindingComponent, root, (LinearLayout) bindings[1], (StkRecycleView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[4]);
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

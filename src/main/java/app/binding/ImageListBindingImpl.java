/*
 * Concrete binding for a page with a LinearLayout root, a title bar, a record image, an edit
 * control, a StkRecycleView list and a no-data text. The public constructor fills a seven-slot
 * array with mapBindings. The private constructor hands four of those slots to the base class and
 * then invalidates, scheduling a rebind that only clears mDirtyFlags.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

public final class ImageListBindingImpl extends ImageListBinding {

    /**
     * Id-to-slot table; slot 0 is the root, so six ids need seven slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivRecord, 3);
        sViewsWithIds.put(R.id.ivEdit, 4);
        sViewsWithIds.put(R.id.rvList, 5);
        sViewsWithIds.put(R.id.tvNoData, 6);
    }

    public long mDirtyFlags = -1L;

    public ImageListBindingImpl(View root) {
        this(null, root, mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private ImageListBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Slots are reordered to the base parameter order ivRecord, recyclerView, tvNoData,
        // tvTitle, which takes slot 3, 5, 6, then 2.
        super(bindingComponent, root, (ImageView) bindings[3]
                , (StkRecycleView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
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
        // Accepts any variable id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

/**
 * Binding for the detail page; the root and 24 id-mapped views fill 25 slots.
 */
public final class DetailPageBinding extends DetailPageBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362566, 1);
        sViewsWithIds.put(2131362600, 2);
        sViewsWithIds.put(2131362575, 3);
        sViewsWithIds.put(2131362208, 4);
        sViewsWithIds.put(2131362133, 5);
        sViewsWithIds.put(2131362559, 6);
        sViewsWithIds.put(2131362561, 7);
        sViewsWithIds.put(2131362226, 8);
        sViewsWithIds.put(2131362156, 9);
        sViewsWithIds.put(2131362634, 10);
        sViewsWithIds.put(2131362635, 11);
        sViewsWithIds.put(2131362233, 12);
        sViewsWithIds.put(2131362182, 13);
        sViewsWithIds.put(2131362667, 14);
        sViewsWithIds.put(2131362669, 15);
        sViewsWithIds.put(2131362210, 16);
        sViewsWithIds.put(2131362134, 17);
        sViewsWithIds.put(2131362562, 18);
        sViewsWithIds.put(2131362565, 19);
        sViewsWithIds.put(2131362213, 20);
        sViewsWithIds.put(2131362151, 21);
        sViewsWithIds.put(2131362615, 22);
        sViewsWithIds.put(2131362576, 23);
        sViewsWithIds.put(2131362653, 24);
    }

    /**
     * All bits set until the constructor's invalidateAll stores 1.
     */
    public long mDirtyFlags = -1L;

    public DetailPageBinding(View root) {
        // The size 25 must exceed the largest slot in sViewsWithIds, which is 24; adding an id
        // means raising both.
        this(null, root, mapBindings(null, root, 25, null, sViewsWithIds));
    }
    private DetailPageBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, e.g. the first image is
        // slot 5 and the first text is slot 6. Each cast throws ClassCastException if the layout's
        // view type differs.
        super(bindingComponent, root, (ImageView) bindings[5], (ImageView) bindings[17],
                (ImageView) bindings[21], (ImageView) bindings[9], (ImageView) bindings[13],
                (LinearLayout) bindings[4], (LinearLayout) bindings[16], (LinearLayout) bindings[20],
                (LinearLayout) bindings[8], (LinearLayout) bindings[12],
                (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[18],
                (TextView) bindings[19], (TextView) bindings[1], (TextView) bindings[3],
                (TextView) bindings[23], (TextView) bindings[2], (TextView) bindings[22],
                (TextView) bindings[10], (TextView) bindings[11], (StkTextView) bindings[24],
                (TextView) bindings[14], (TextView) bindings[15]);
        ((LinearLayout) bindings[0]).setTag(null);

        // Associates this binding with the root view so it can be looked up from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // requestRebind is called only after the lock is released.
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
        // No expressions exist, so execution only clears the flags.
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

/*
 * Concrete binding for a layout whose root is a LinearLayout holding a toolbar back image and a
 * BrowserView. The public constructor maps the view tree into a three-slot array. The private
 * constructor casts those slots into the base-class fields, then marks everything dirty so a
 * rebind is scheduled. There are no variables or observable fields, so a rebind only clears the
 * dirty flag.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import flc.ast.view.BrowserView;

public final class BrowserBindingImpl extends BrowserBinding {

    /**
     * Slot 0 is the root, and the ids here fill slots 1 and 2, which is why mapBindings is asked
     * for 3 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivToolbarBack, 1);
        sViewsWithIds.put(R.id.browserView, 2);
    }

    public long mDirtyFlags = -1L;


    public BrowserBindingImpl(View root) {
        this(null, root, mapBindings(null, root,
        3, null, sViewsWithIds));
    }

    private BrowserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (BrowserView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view, which lets DataBindingUtil.getBinding find it
        // again from that view.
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

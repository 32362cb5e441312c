/*
 * Concrete binding for a layout with a LinearLayout root, a top bar, a title and a row icon. The
 * public constructor maps the tree into four slots. The private constructor feeds three of them to
 * the base class, then invalidates so a rebind is scheduled; the rebind only clears mDirtyFlags.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class ImageTextRowBinding extends ImageRowBinding2 {

    /**
     * Slot 0 is the root, so three ids need four slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTop, 1);
        sViewsWithIds.put(R.id.ivTitleBack, 2);
        sViewsWithIds.put(R.id.ivRowIcon, 3);
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 1.
     */
    public long mDirtyFlags = -1L;

    public ImageTextRowBinding(View root) {
        this(null, root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ImageTextRowBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Reordered to icon, container, titleText: slot 3 (ivRowIcon), slot 1 (llTop), then slot 2
        // (ivTitleBack, cast to TextView).
        super(bindingComponent, root, (ImageView) bindings[3], (LinearLayout) bindings[1],
                (TextView) bindings[2]);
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

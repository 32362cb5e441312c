/*
 * Concrete TextDividerBinding that receives a text view and a plain View from the caller and
 * tracks only a dirty flag. invalidateAll sets the flag to 1 and requests a rebind, and
 * executeBindings resets it to 0; there are no variables or observed fields to apply.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class SimpleTitleBinding extends TextDividerBinding {

    public static final SparseIntArray viewIdMap;
    /**
     * Starts at 0 with no initializer, so hasPendingBindings is false until the first
     * invalidateAll.
     */
    public long dirtyFlags;

    public SimpleTitleBinding(DataBindingComponent bindingComponent, View root, TextView tvContent, View view7) {
        super(bindingComponent, root, tvContent, view7);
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
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.viewDivider, 2);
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

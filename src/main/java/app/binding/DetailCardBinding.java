package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Takes its views directly instead of mapping them. Its binding methods only toggle dirtyFlags, so
 * the views are never written here.
 */
public final class DetailCardBinding extends CardBaseBinding {

    public static final SparseIntArray viewIdMap;
    /**
     * Defaults to 0, so hasPendingBindings reports false until invalidateAll sets it to 1.
     */
    public long dirtyFlags;

    /**
     * Arguments are passed to super in this exact order, and eleven views are held in total.
     */
    public DetailCardBinding(DataBindingComponent bindingComponent, View root, ImageView ivImage, RoundImageView riImage, ImageView ivArrowRight, StkLinearLayout llContainer, LinearLayout llFooter, TextView tvTitle, TextView tvContent, TextView tvContent5, TextView tvContent7, TextView tvContent9, TextView tvContent11) {
        super(bindingComponent, root, ivImage, riImage, ivArrowRight, llContainer, llFooter, tvTitle, tvContent, tvContent5, tvContent7, tvContent9, tvContent11);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because no variables exist to apply.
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
        // Runs outside the lock, so the monitor is not held while the rebind is queued.
        requestRebind();
    }

    // view id -> index in the bindings array
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362218, 1);
        viewIdMap.put(2131362149, 2);
        viewIdMap.put(2131362593, 3);
        viewIdMap.put(2131362621, 4);
        viewIdMap.put(2131362651, 5);
        viewIdMap.put(2131362178, 6);
        viewIdMap.put(2131362210, 7);
        viewIdMap.put(2131362157, 8);
        viewIdMap.put(2131362564, 9);
        viewIdMap.put(2131362565, 10);
        viewIdMap.put(2131362563, 11);
        viewIdMap.put(2131362135, 12);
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

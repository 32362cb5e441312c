/*
 * Wraps a card layout whose views the caller supplies, passing each one straight to the
 * CardBaseBinding constructor, and keeps a single dirty flag instead of bound variables.
 * invalidateAll sets the flag and schedules a rebind. executeBindings then only clears it, so view
 * content is set through the inherited fields.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;

public final class DetailCardBinding extends CardBaseBinding {

    public static final SparseIntArray viewIdMap;
    /**
     * Has no initializer, so it starts at 0 and hasPendingBindings reports false until
     * invalidateAll runs.
     */
    public long dirtyFlags;

    public DetailCardBinding(DataBindingComponent bindingComponent, View root, ImageView ivImage, RoundImageView riImage, ImageView ivArrowRight, StkLinearLayout llContainer, LinearLayout llFooter, TextView tvTitle, TextView tvContent, TextView tvContent5, TextView tvContent7, TextView tvContent9, TextView tvContent11) {
        super(bindingComponent, root, ivImage, riImage, ivArrowRight, llContainer, llFooter, tvTitle, tvContent, tvContent5, tvContent7, tvContent9, tvContent11);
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
        viewIdMap.put(R.id.llCard, 1);
        viewIdMap.put(R.id.ivImage, 2);
        viewIdMap.put(R.id.tv_time, 3);
        viewIdMap.put(R.id.tv_name, 4);
        viewIdMap.put(R.id.tv_desc, 5);
        viewIdMap.put(R.id.ivArrow, 6);
        viewIdMap.put(R.id.ivAPPPackage, 7);
        viewIdMap.put(R.id.ivThumb, 8);
        viewIdMap.put(R.id.tvCardText2, 9);
        viewIdMap.put(R.id.tvText4, 10);
        viewIdMap.put(R.id.tvCardText1, 11);
        viewIdMap.put(R.id.ivCardIcon, 12);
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

/*
 * Concrete binding that forwards two images and three text views to its base class. It is built
 * from ready views, not a mapped root, and does not call invalidateAll. So mDirtyFlags starts at
 * 0, and nothing is pending until an invalidation.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class SixTextCardBinding extends FiveTextBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.tvPackageName, 4);
        sViewsWithIds.put(R.id.ivArrow, 5);
    }

    public long mDirtyFlags;

    public SixTextCardBinding(DataBindingComponent bindingComponent, View root, ImageView icon, ImageView image,
                              TextView firstText, TextView secondText, TextView thirdText) {
        // Arguments map by position: image becomes ivArrow, firstText becomes tvPackageName,
        // secondText becomes tvDesc and thirdText becomes tvTitle.
        super(bindingComponent, root, icon, image, firstText, secondText, thirdText);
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

    /**
     * Only clears the flag, since there are no expressions to evaluate.
     */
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

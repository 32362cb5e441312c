/*
 * Binds a layout rooted in a NestedScrollView. mapBindings gathers the views listed in viewIdMap
 * into a twelve-slot array, and the private constructor casts nine of them into the
 * PlayerControlBinding fields. It then clears the slot-0 tag, stores this binding on the root and
 * calls invalidateAll. executeBindings only zeroes the flag, since there are no variables.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import stark.common.basic.view.StkTextView;

public final class ScrollPlayerBinding extends PlayerControlBinding {

    public static final SparseIntArray viewIdMap;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    private ScrollPlayerBinding(View root, Object[] bindings) {
        // Casts must match the layout: lottieView (4) must be a LottieAnimationView, sbProgress
        // (7) a SeekBar and ivTitleBack (10) an StkTextView, or construction throws
        // ClassCastException.
        super(null, root, (LottieAnimationView) bindings[4], (LinearLayout) bindings[1], (LinearLayout) bindings[8],
                (LinearLayout) bindings[5], (SeekBar) bindings[7], (StkTextView) bindings[10],
                (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[2]);
        RelativeLayout unusedLayout = (RelativeLayout) bindings[3];
        RelativeLayout unusedLayout2 = (RelativeLayout) bindings[11];
        ((NestedScrollView) bindings[0]).setTag(null);
        // Slot 0 was cast to NestedScrollView just before, so the layout's top view must be one.
        setRootTag(root);
        invalidateAll();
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
        viewIdMap.put(R.id.llHeader, 1);
        viewIdMap.put(R.id.tvTitle, 2);
        viewIdMap.put(R.id.rlAnim, 3);
        viewIdMap.put(R.id.lottieView, 4);
        viewIdMap.put(R.id.llScan, 5);
        viewIdMap.put(R.id.tvProgress, 6);
        viewIdMap.put(R.id.sbProgress, 7);
        viewIdMap.put(R.id.llResult, 8);
        viewIdMap.put(R.id.tvResult, 9);
        viewIdMap.put(R.id.ivTitleBack, 10);
        viewIdMap.put(R.id.rlBottom, 11);
    }

    public ScrollPlayerBinding(View root) {
        // 12 allows indices 0 to 11, the highest being rlBottom.
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, viewIdMap));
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

/*
 * Turns an inflated LinearLayout root into an ActivityAudioManagerBinding. mapBindings collects
 * fourteen id-matched views into a fifteen-slot array, and the private constructor casts them in
 * the order the superclass expects, which is not index order. After forwarding the views, it
 * clears the slot-0 tag, stores this binding on the root and calls invalidateAll, so one rebind is
 * scheduled. executeBindings then only zeroes the flag.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public final class ProfileBinding extends ActivityAudioManagerBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    private ProfileBinding(View root, Object[] bindings) {
        // Argument order follows the superclass, not the slots: ivEdit (3) comes first, then
        // llBottom (10), rlEditTitle (4) and rlTitle (1). The text views follow as tvCancel (5),
        // tvDelete (11), tvDetail (13) and so on. Swapping two TextView slots still casts without
        // error but puts views into the wrong fields.
        super(null, root, (ImageView) bindings[3], (LinearLayout) bindings[10], (RelativeLayout) bindings[4],
                (RelativeLayout) bindings[1], (StkRecycleView) bindings[8], (TextView) bindings[5],
                (TextView) bindings[11], (TextView) bindings[13], (TextView) bindings[7], (TextView) bindings[9],
                (TextView) bindings[14], (TextView) bindings[6], (TextView) bindings[12], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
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
        viewIdMap.put(R.id.rlTitle, 1);
        viewIdMap.put(R.id.tvTitle, 2);
        viewIdMap.put(R.id.ivEdit, 3);
        viewIdMap.put(R.id.rlEditTitle, 4);
        viewIdMap.put(R.id.tvCancel, 5);
        viewIdMap.put(R.id.tvSelectAll, 6);
        viewIdMap.put(R.id.tvInterval, 7);
        viewIdMap.put(R.id.rvList, 8);
        viewIdMap.put(R.id.tvNoData, 9);
        viewIdMap.put(R.id.llBottom, 10);
        viewIdMap.put(R.id.tvDelete, 11);
        viewIdMap.put(R.id.tvSharing, 12);
        viewIdMap.put(R.id.tvDetail, 13);
        viewIdMap.put(R.id.tvRename, 14);
    }

    public ProfileBinding(View root) {
        // 15 covers indices 0 to 14, the highest being tvRename.
        this(root, ViewDataBinding.mapBindings(null, root, 15, null, viewIdMap));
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

/*
 * Builds a binding for a LinearLayout-rooted layout holding a text field, two radio buttons, a
 * recycler list and several text and image views. mapBindings collects the views whose ids appear
 * in viewIdMap into an array, and the private constructor casts each slot to its widget type and
 * hands it to TransferRecordBinding. It then clears the tag of the slot-0 view, records this
 * binding on the root and marks everything dirty. The first rebind runs executeBindings, which
 * only resets the flag because no variables are bound.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public final class EditFormBinding extends TransferRecordBinding {

    public static final SparseIntArray viewIdMap;
    /**
     * Starts at -1 so hasPendingBindings is already true before the constructor's invalidateAll
     * replaces it with 1.
     */
    public long dirtyFlags = -1L;

    private EditFormBinding(View root, Object[] bindings) {
        // Each index comes from viewIdMap: etSearch is 2, so bindings[2] is cast to EditText. A
        // layout view of another type would throw ClassCastException here, and an id missing from
        // the layout leaves its slot null.
        super(null, root, (EditText) bindings[2], (ImageView) bindings[1], (ImageView) bindings[4],
                (ImageView) bindings[3], (LinearLayout) bindings[11], (RadioButton) bindings[5],
                (RadioButton) bindings[7], (StkRecycleView) bindings[9], (StkTextView) bindings[13],
                (TextView) bindings[10], (TextView) bindings[12], (View) bindings[6], (View) bindings[8]);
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
        viewIdMap.put(R.id.ivToolbarBack, 1);
        viewIdMap.put(R.id.etSearch, 2);
        viewIdMap.put(R.id.ivSearch, 3);
        viewIdMap.put(R.id.ivEdit, 4);
        viewIdMap.put(R.id.tvSendSelTabView, 5);
        viewIdMap.put(R.id.vSendIndicator, 6);
        viewIdMap.put(R.id.tvSendSelTabView2, 7);
        viewIdMap.put(R.id.vReceiveIndicator, 8);
        viewIdMap.put(R.id.rvList, 9);
        viewIdMap.put(R.id.tvNoData, 10);
        viewIdMap.put(R.id.llBottom, 11);
        viewIdMap.put(R.id.tvSelectAll, 12);
        viewIdMap.put(R.id.tvDelete, 13);
    }

    public EditFormBinding(View root) {
        // 14 is the array size, one more than the highest index, 13 for tvDelete, so that slot
        // fits.
        this(root, ViewDataBinding.mapBindings(null, root, 14, null, viewIdMap));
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

/*
 * Concrete binding for a detail page with a LinearLayout root and twenty-four id-bearing views:
 * five ImageViews, five LinearLayouts, thirteen TextViews and one StkTextView. The public
 * constructor has mapBindings fill a 25-slot array. The private constructor casts and reorders
 * those slots into the base-class constructor, then invalidateAll schedules a rebind. With no
 * variables or observed fields, executeBindings only clears mDirtyFlags, and hasPendingBindings
 * reports whether that flag is still set.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public final class DetailPageBinding extends DetailPageBaseBinding {

    /**
     * Maps each view id to its slot. Slot 0 is left for the root, so the highest slot, 24, fixes
     * the array size passed to mapBindings at 25.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTitleBack, 1);
        sViewsWithIds.put(R.id.tvText8, 2);
        sViewsWithIds.put(R.id.tvText6, 3);
        sViewsWithIds.put(R.id.ivAPPManager, 4);
        sViewsWithIds.put(R.id.ivImage1, 5);
        sViewsWithIds.put(R.id.tvText1, 6);
        sViewsWithIds.put(R.id.tvText2, 7);
        sViewsWithIds.put(R.id.ivFilePhoto, 8);
        sViewsWithIds.put(R.id.ivImage4, 9);
        sViewsWithIds.put(R.id.tvText10, 10);
        sViewsWithIds.put(R.id.tvText11, 11);
        sViewsWithIds.put(R.id.ivWXRubbishClean, 12);
        sViewsWithIds.put(R.id.ivImage5, 13);
        sViewsWithIds.put(R.id.tvText12, 14);
        sViewsWithIds.put(R.id.tvText13, 15);
        sViewsWithIds.put(R.id.ivAPPPackage, 16);
        sViewsWithIds.put(R.id.ivImage2, 17);
        sViewsWithIds.put(R.id.tvText3, 18);
        sViewsWithIds.put(R.id.tvText4, 19);
        sViewsWithIds.put(R.id.llRow3, 20);
        sViewsWithIds.put(R.id.ivImage3, 21);
        sViewsWithIds.put(R.id.tvText9, 22);
        sViewsWithIds.put(R.id.tvText7, 23);
        sViewsWithIds.put(R.id.tvMore, 24);
    }

    /**
     * -1L sets every bit, so the binding counts as pending from the start; invalidateAll in the
     * constructor then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public DetailPageBinding(View root) {
        this(null, root, mapBindings(null, root, 25, null, sViewsWithIds));
    }
    private DetailPageBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Arguments follow the base-class parameter order, not slot order. For example, the view
        // with id ivImage1 sits in slot 5 and is passed first, while ivTitleBack in slot 1 is
        // passed fifteenth, cast to TextView. Each cast must match the view type in the inflated
        // layout, or construction throws ClassCastException.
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

        // Attaches this binding to the root view so DataBindingUtil.getBinding can find it from
        // that view.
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
        // Locked so the check cannot interleave with invalidateAll or executeBindings changing the
        // flag.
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
        // Accepts any variable id without storing anything; true reports it as handled.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a 14-view panel layout: a static table gives each view id a slot, the public constructor
 * has ViewDataBinding.mapBindings fill a 15-slot array from the inflated tree, and the private
 * constructor casts the views and hands them to the superclass. No variables or observed fields
 * are held, so rebinding only moves dirtyFlags between set and clear: invalidateAll sets it and
 * schedules a pass, executeBindings clears it, and hasPendingBindings reads it, each under the
 * object's lock.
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

public final class ContentPanelBinding extends NewFileBinding {

  /**
   * Maps view ids to slots 1 to 14; slot 0 is not in the table and holds the root LinearLayout
   * cast in the private constructor.
   */
  public static final SparseIntArray viewIndexById = new SparseIntArray();

  static {
    viewIndexById.put(R.id.rlTitle, 1);
    viewIndexById.put(R.id.tvTitle, 2);
    viewIndexById.put(R.id.ivEdit, 3);
    viewIndexById.put(R.id.rlEditTitle, 4);
    viewIndexById.put(R.id.tvCancel, 5);
    viewIndexById.put(R.id.tvSelectAll, 6);
    viewIndexById.put(R.id.tvInterval, 7);
    viewIndexById.put(R.id.rvList, 8);
    viewIndexById.put(R.id.tvNoData, 9);
    viewIndexById.put(R.id.llBottom, 10);
    viewIndexById.put(R.id.tvDelete, 11);
    viewIndexById.put(R.id.tvSharing, 12);
    viewIndexById.put(R.id.tvDetail, 13);
    viewIndexById.put(R.id.tvRename, 14);
  }

  /**
   * Starts at -1, a non-zero value, so hasPendingBindings is true from construction until the
   * first executeBindings.
   */
  public long dirtyFlags = -1;

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  public ContentPanelBinding(View view) {
    // 15 is the slot count: ids 1 to 14 plus slot 0 for the root.
    this(view, ViewDataBinding.mapBindings(null, view, 15, null, viewIndexById));
  }

  private ContentPanelBinding(View view, Object[] objects) {
    // Arguments follow the alphabetical order of the id names rather than slot order, so slot 3
    // (ivEdit) comes first and slot 2 (tvTitle) last; a cast throws ClassCastException if the view
    // at that slot has another type.
    super(null, view, (ImageView) objects[3], (LinearLayout) objects[10],
        (RelativeLayout) objects[4], (RelativeLayout) objects[1], (StkRecycleView) objects[8],
        (TextView) objects[5], (TextView) objects[11], (TextView) objects[13],
        (TextView) objects[7], (TextView) objects[9], (TextView) objects[14],
        (TextView) objects[6], (TextView) objects[12], (TextView) objects[2]);
    ((LinearLayout) objects[0]).setTag((Object) null);
    setRootTag(view);
    invalidateAll();
  }
}

/*
 * Connects a layout with a LinearLayout root to the fourteen views that ActivityDocManagerBinding
 * takes, with no variables or observed fields. The public constructor has
 * ViewDataBinding.mapBindings fill one array from viewsWithIds. The private constructor casts each
 * slot and passes the views in the superclass's parameter order. dirtyFlags only records whether a
 * rebind is pending: invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without touching any view.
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

public final class DetailBinding extends ActivityDocManagerBinding {

  /**
   * The methods below read and write this under synchronized (this), so a long written on one
   * thread is seen whole on another.
   */
  public long dirtyFlags;

  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  // Layout view ids and their index in the bound views array.
  static {
    viewsWithIds.put(R.id.rlTitle, 1);
    viewsWithIds.put(R.id.tvTitle, 2);
    viewsWithIds.put(R.id.ivEdit, 3);
    viewsWithIds.put(R.id.rlEditTitle, 4);
    viewsWithIds.put(R.id.tvCancel, 5);
    viewsWithIds.put(R.id.tvSelectAll, 6);
    viewsWithIds.put(R.id.tvInterval, 7);
    viewsWithIds.put(R.id.rvList, 8);
    viewsWithIds.put(R.id.tvNoData, 9);
    viewsWithIds.put(R.id.llBottom, 10);
    viewsWithIds.put(R.id.tvDelete, 11);
    viewsWithIds.put(R.id.tvSharing, 12);
    viewsWithIds.put(R.id.tvDetail, 13);
    viewsWithIds.put(R.id.tvRename, 14);
  }

  public DetailBinding(View root) {
    // The array has 15 slots: slot 0 is the root and slots 1 to 14 come from viewsWithIds, so the
    // view with id ivEdit lands in slot 3.
    this(root, ViewDataBinding.mapBindings(null, root, 15, null, viewsWithIds));
  }

  // Takes the views resolved once by mapBindings.
  private DetailBinding(View root, Object[] bindings) {
    super(null, root, (ImageView) bindings[3],
        (LinearLayout) bindings[10], (RelativeLayout) bindings[4],
        (RelativeLayout) bindings[1], (StkRecycleView) bindings[8],
        (TextView) bindings[5],
        (TextView) bindings[11],
        (TextView) bindings[13],
        (TextView) bindings[7],
        (TextView) bindings[9],
        (TextView) bindings[14], (TextView) bindings[6],
        (TextView) bindings[12],
        (TextView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);

    // The -1 lasts only until the next line, where invalidateAll sets the flag to 1 and schedules
    // the first rebind.
    dirtyFlags = -1;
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
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int index) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    return true;
  }
}

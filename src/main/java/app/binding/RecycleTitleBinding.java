/*
 * Looks up four id'd views with mapBindings into a five-slot array and forwards the list, the
 * no-data text and the title to its base. dirtyFlags is the only binding state, and it is toggled
 * under the object's lock.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public final class RecycleTitleBinding extends RecycleTitleBaseBinding {

  public static final SparseIntArray viewIndexById = new SparseIntArray();

  static {
    viewIndexById.put(R.id.rlTitle, 1);
    viewIndexById.put(R.id.tvTitle, 2);
    viewIndexById.put(R.id.rvList, 3);
    viewIndexById.put(R.id.tvNoData, 4);
  }

  /**
   * The value -1 means a pass is pending from construction.
   */
  public long dirtyFlags = -1;

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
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

  public RecycleTitleBinding(View root) {
    // 5 = four ids plus slot 0 for the root.
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIndexById));
  }

  private RecycleTitleBinding(View root, Object[] objects) {
    // Slot 3 (rvList) becomes recycleView, slot 4 fills tvNoData and slot 2 fills tvTitle.
    super(null, root, (StkRecycleView) objects[3], (TextView) objects[4], (TextView) objects[2]);
    // The title layout is only type-checked, not kept.
    RelativeLayout titleLayout = (RelativeLayout) objects[1];
    ((LinearLayout) objects[0]).setTag(null);
    setRootTag(root);
    // The last step sets dirtyFlags to 1 and requests a rebind.
    invalidateAll();
  }
}

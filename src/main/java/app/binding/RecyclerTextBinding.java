/*
 * Collects five id'd views with mapBindings into a six-slot array, with the root LinearLayout in
 * slot 0, and forwards four of them to its base. Rebinding carries no data: invalidateAll sets
 * dirtyFlags and requests a pass, executeBindings clears it, and hasPendingBindings reports
 * whether it is non-zero.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public final class RecyclerTextBinding extends RecyclerTextBaseBinding {

  public static final SparseIntArray viewIndexById = new SparseIntArray();

  static {
    viewIndexById.put(R.id.ivTitleBack, 1);
    viewIndexById.put(R.id.rvList, 2);
    viewIndexById.put(R.id.tvNoData, 3);
    viewIndexById.put(R.id.tvSelectAll, 4);
    viewIndexById.put(R.id.tvSend, 5);
  }

  /**
   * The value -1 keeps a pass pending until the first executeBindings.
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

  public RecyclerTextBinding(View root) {
    // 6 = five ids plus the root.
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIndexById));
  }

  private RecyclerTextBinding(View root, Object[] objects) {
    // rvList (slot 2) becomes recyclerView, and tvSend (slot 5) must be a StkTextView for the cast
    // to succeed.
    super(null, root, (RecyclerView) objects[2], (TextView) objects[1], (StkTextView) objects[5], (TextView) objects[4]);
    // This view is only type-checked, not kept.
    TextView extraView = (TextView) objects[3];
    ((LinearLayout) objects[0]).setTag(null);
    setRootTag(root);
    // Runs after setRootTag, setting dirtyFlags to 1 and scheduling the first pass.
    invalidateAll();
  }
}

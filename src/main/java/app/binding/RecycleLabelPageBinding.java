/*
 * Resolves a selectable list layout with a LinearLayout root and hands all five of its id'd views
 * to RecycleLabelsBinding. mapBindings fills a six-slot array from viewsWithIds. The private
 * constructor casts the slots into the superclass's parameter order. invalidateAll sets dirtyFlags
 * to 1 and requests a rebind, and executeBindings clears the flag without touching views.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public final class RecycleLabelPageBinding extends RecycleLabelsBinding {

  public long dirtyFlags;

  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  // Layout view ids and their index in the bound views array.
  static {
    // rvList is slot 3, tvDelete slot 4 and tvDetail slot 5.
    viewsWithIds.put(R.id.ivTitleBack, 1);
    viewsWithIds.put(R.id.tvSelectAll, 2);
    viewsWithIds.put(R.id.rvList, 3);
    viewsWithIds.put(R.id.tvDelete, 4);
    viewsWithIds.put(R.id.tvDetail, 5);
  }

  public RecycleLabelPageBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewsWithIds));
  }

  // Takes the views resolved once by mapBindings.
  private RecycleLabelPageBinding(View root, Object[] bindings) {
    // Slot 3 becomes recycleView, then slots 1, 4, 5 and 2 fill ivTitleBack, tvDelete, tvDetail
    // and tvSelectAll.
    super(null, root, (StkRecycleView) bindings[3],
        (TextView) bindings[1],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[2]);
    ((LinearLayout) bindings[0])
        .setTag(null);
    setRootTag(root);

    // Replaced by 1 in invalidateAll, which also requests the first rebind.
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
    // Returns true for any variable id without keeping the value.
    return true;
  }
}

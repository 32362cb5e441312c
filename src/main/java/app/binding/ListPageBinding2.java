/*
 * Resolves a list page layout with a LinearLayout root and passes four of its views to
 * RecycleTextBinding2. mapBindings fills a six-slot array using viewsWithIds. The private
 * constructor casts the slots in the superclass's parameter order. dirtyFlags marks a pending
 * rebind: invalidateAll sets it and requests a rebind, and executeBindings only clears it.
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

public final class ListPageBinding2 extends RecycleTextBinding2 {

  public long dirtyFlags;

  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  // Layout view ids and their index in the bound views array.
  static {
    // ivTitleBack is slot 1 and tvSend is slot 5; slot 0 stays the root.
    viewsWithIds.put(R.id.ivTitleBack, 1);
    viewsWithIds.put(R.id.rvList, 2);
    viewsWithIds.put(R.id.tvNoData, 3);
    viewsWithIds.put(R.id.tvSelectAll, 4);
    viewsWithIds.put(R.id.tvSend, 5);
  }

  public ListPageBinding2(View root) {
    // The 6 is the root plus the five ids in viewsWithIds.
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewsWithIds));
  }

  // Takes the views resolved once by mapBindings.
  private ListPageBinding2(View root, Object[] bindings) {
    // The order here is slot 2, then 1, 5 and 4, matching the parameters recyclerView,
    // ivTitleBack, tvSend and tvSelectAll.
    super(null, root, (RecyclerView) bindings[2],
        (TextView) bindings[1],
        (StkTextView) bindings[5],
        (TextView) bindings[4]);
    ((LinearLayout) bindings[0])
        .setTag(null);
    setRootTag(root);

    // Overwritten by invalidateAll, which sets the flag to 1 and schedules the first rebind.
    dirtyFlags = -1;
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Nothing is bound to views, so finishing a rebind only means marking it done.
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

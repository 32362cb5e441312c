/*
 * Concrete binding that passes five already-resolved views, including a SmartRefreshLayout, to
 * RefreshRecycleBinding unchanged and in the same order. Its only state is dirtyFlags. The flag
 * starts at 0 because the constructor does not invalidate, so hasPendingBindings is false until
 * invalidateAll sets it to 1 and requests a rebind. executeBindings then clears it without
 * updating views.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkRecycleView;

public final class RefreshPageBinding extends RefreshRecycleBinding {

  public long dirtyFlags;

  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  // Layout view ids and their index in the bound views array.
  static {
    // llHeader is slot 1, rvTab 2, rlContainer 3 and rvList 4; slot 0 is the root.
    viewsWithIds.put(R.id.llHeader, 1);
    viewsWithIds.put(R.id.rvTab, 2);
    viewsWithIds.put(R.id.rlContainer, 3);
    viewsWithIds.put(R.id.rvList, 4);
  }

  public RefreshPageBinding(DataBindingComponent bindingComponent, View root, LinearLayout headerLayout,
      RelativeLayout infoLayout, StkRecycleView recycleView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(bindingComponent, root, headerLayout, infoLayout, recycleView, recyclerView,
        refreshLayout);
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
    // Requested after leaving the lock; the rebind later runs executeBindings, which resets the
    // flag.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int index) {
    // No observed fields were registered, since the base class passes a count of 0, so this never
    // requests a rebind.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    return true;
  }
}

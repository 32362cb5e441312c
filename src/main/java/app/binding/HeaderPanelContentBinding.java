/*
 * Wraps five views already found by the caller and passes them to its superclass unchanged, while
 * viewIndexById records their ids in slots 1 to 5. With no variables or observed fields, rebinding
 * only toggles dirtyFlags: invalidateAll sets it to 1 and requests a pass, and executeBindings
 * resets it to 0.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class HeaderPanelContentBinding extends HeaderPanelBaseBinding {

  public static final SparseIntArray viewIndexById = new SparseIntArray();

  static {
    viewIndexById.put(R.id.tvSharing, 1);
    viewIndexById.put(R.id.tvOpen, 2);
    viewIndexById.put(R.id.tvDetail, 3);
    viewIndexById.put(R.id.viewLine, 4);
    viewIndexById.put(R.id.tvDelete, 5);
  }

  /**
   * Defaults to 0, so hasPendingBindings reports false until the first invalidateAll.
   */
  public long dirtyFlags;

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
      return false;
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

  public HeaderPanelContentBinding(DataBindingComponent bindingComponent, View root, TextView detailView,
      TextView extraView, TextView subtitleView, TextView titleView, View dividerView) {
    // Nothing here marks the binding dirty or tags the root view.
    super(bindingComponent, root, detailView, extraView, subtitleView, titleView, dividerView);
  }
}

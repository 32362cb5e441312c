/*
 * Forwards a radio group and two text views to its base, while viewIndexById gives rgSort slot 1,
 * its three buttons slots 2 to 4, and tvCancel and tvSend slots 5 and 6. Rebinding has nothing to
 * apply, so it only sets and clears dirtyFlags.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public final class RadioOptionsBinding extends RadioOptionsBaseBinding {

  public static final SparseIntArray viewIndexById = new SparseIntArray();

  static {
    viewIndexById.put(R.id.rgSort, 1);
    viewIndexById.put(R.id.rbSort2, 2);
    viewIndexById.put(R.id.rbSort1, 3);
    viewIndexById.put(R.id.rbSort3, 4);
    viewIndexById.put(R.id.tvCancel, 5);
    viewIndexById.put(R.id.tvSend, 6);
  }

  /**
   * Starts at 0, and hasPendingBindings stays false until invalidateAll sets it to 1.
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
    // Always false: no field observers exist, so no change can dirty the binding.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  public RadioOptionsBinding(DataBindingComponent bindingComponent, View root,
      RadioGroup radioGroup, StkTextView leftView, StkTextView rightView) {
    // By position, leftView becomes tvCancel and rightView becomes tvSend.
    super(bindingComponent, root, radioGroup, leftView, rightView);
  }
}

/*
 * Concrete binding that passes two image views and a text view, already resolved by the caller, to
 * ImageRowBinding3 in the same order. It holds no variables or observed fields. Its only state is
 * dirtyFlags, which starts at 0 because the constructor does not invalidate. invalidateAll sets
 * the flag to 1 and requests a rebind, and executeBindings resets it to 0 without updating views.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class ImageTextBinding3 extends ImageRowBinding3 {

  public long dirtyFlags;

  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  // Layout view ids and their index in the bound views array.
  static {
    // Slot 1 holds ivImage, slot 2 tv_time and slot 3 ivArrow; slot 0 is the root.
    viewsWithIds.put(R.id.ivImage, 1);
    viewsWithIds.put(R.id.tv_time, 2);
    viewsWithIds.put(R.id.ivArrow, 3);
  }

  public ImageTextBinding3(DataBindingComponent bindingComponent, View root, ImageView descIv, ImageView ivRight
      , TextView descTv) {
    super(bindingComponent, root, descIv, ivRight, descTv);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Checked under the same monitor that invalidateAll and executeBindings write under.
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
    // No observed field exists, so a field change never asks for a rebind.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    return true;
  }
}

/*
 * Concrete binding that passes a RoundImageView, an ImageView and a TextView, already resolved by
 * the caller, to RoundImageTextBinding in the same order. dirtyFlags starts at 0 because the
 * constructor does not invalidate. invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings only resets it to 0, since no variable or field feeds any view.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;

public final class RoundImageTextPageBinding extends RoundImageTextBinding {

  public long dirtyFlags;

  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  // Layout view ids and their index in the bound views array.
  static {
    // ivImage is slot 1, ivArrow slot 2 and tv_time slot 3.
    viewsWithIds.put(R.id.ivImage, 1);
    viewsWithIds.put(R.id.ivArrow, 2);
    viewsWithIds.put(R.id.tv_time, 3);
  }

  public RoundImageTextPageBinding(DataBindingComponent bindingComponent, View root, RoundImageView roundImageView
      , ImageView imageView, TextView textView) {
    super(bindingComponent, root, roundImageView, imageView, textView);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Uses the same lock as invalidateAll and executeBindings.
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

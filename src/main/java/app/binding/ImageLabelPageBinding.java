/*
 * Concrete binding that passes already-resolved image and text views straight to ImageLabelBinding
 * and only tracks whether a rebind is pending. Its constructor does not call invalidateAll, so
 * dirtyFlags starts at 0 and hasPendingBindings returns false until invalidateAll is called.
 * executeBindings then clears the flag and updates no view.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class ImageLabelPageBinding extends ImageLabelBinding {

  public long dirtyFlags;

  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  // Layout view ids and their index in the bound views array.
  static {
    // Maps ivLabel to slot 1 and tvDetail to slot 2; slot 0 is the root.
    viewsWithIds.put(R.id.ivLabel, 1);
    viewsWithIds.put(R.id.tvDetail, 2);
  }

  public ImageLabelPageBinding(DataBindingComponent bindingComponent, View root, ImageView imageView
      , TextView textView) {
    super(bindingComponent, root, imageView, textView);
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
    // Called after the lock is released; the library later runs executeBindings, which sets the
    // flag back to 0.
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

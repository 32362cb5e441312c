/*
 * Binds a three-view layout by having mapBindings fill a four-slot array from the root, then
 * passing slots 3, 2 and 1 to the base as ivImage, ivShare and ivTitleBack; its only binding state
 * is dirtyFlags.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ImageRowBinding extends ImageRowBaseBinding {

  public static final SparseIntArray viewIndexById = new SparseIntArray();

  static {
    viewIndexById.put(R.id.ivTitleBack, 1);
    viewIndexById.put(R.id.ivShare, 2);
    viewIndexById.put(R.id.ivImage, 3);
  }

  /**
   * The value -1 keeps hasPendingBindings true until executeBindings clears it.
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

  public ImageRowBinding(View root) {
    // 4 slots: ids 1 to 3 plus the root LinearLayout in slot 0.
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIndexById));
  }

  private ImageRowBinding(View root, Object[] objects) {
    super(null, root, (ImageView) objects[3], (ImageView) objects[2], (TextView) objects[1]);
    ((LinearLayout) objects[0]).setTag(null);
    // setRootTag stores this binding on the root view, and invalidateAll then sets dirtyFlags to 1
    // and schedules the first pass.
    setRootTag(root);
    invalidateAll();
  }
}

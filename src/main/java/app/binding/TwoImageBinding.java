/*
 * Gathers five id'd views with mapBindings into a six-slot array whose slot 0 is a StkLinearLayout
 * root, and forwards them to its base. No variables exist, so invalidateAll and executeBindings
 * only set and clear dirtyFlags.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

public final class TwoImageBinding extends TwoImageBaseBinding {

  public static final SparseIntArray viewIndexById = new SparseIntArray();

  static {
    viewIndexById.put(R.id.ivIcon, 1);
    viewIndexById.put(R.id.tvTitle, 2);
    viewIndexById.put(R.id.tv_desc, 3);
    viewIndexById.put(R.id.tvPackageName, 4);
    viewIndexById.put(R.id.ivArrow, 5);
  }

  /**
   * The value -1 makes a pass pending from the start.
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

  public TwoImageBinding(View root) {
    // 6 = ids 1 to 5 plus the root.
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIndexById));
  }

  private TwoImageBinding(View root, Object[] objects) {
    // ivIcon (slot 1) becomes startIconView and ivArrow (slot 5) becomes endIconView, while the
    // three TextViews go in reverse slot order: 4, 3, 2.
    super(null, root, (ImageView) objects[1], (ImageView) objects[5], (TextView) objects[4], (TextView) objects[3], (TextView) objects[2]);
    ((StkLinearLayout) objects[0]).setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and schedules the first pass after the root is tagged.
    invalidateAll();
  }
}

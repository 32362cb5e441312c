/*
 * Has mapBindings pick out six id'd views into a seven-slot array, with the root LinearLayout in
 * slot 0, then casts them and forwards them to its base. dirtyFlags alone tracks pending rebinds:
 * invalidateAll sets it and executeBindings clears it.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecycleImageBinding extends RecycleImageBaseBinding {

  public static final SparseIntArray viewIndexById = new SparseIntArray();

  static {
    viewIndexById.put(R.id.ivTitleBack, 1);
    viewIndexById.put(R.id.ivStart, 2);
    viewIndexById.put(R.id.ivEnd, 3);
    viewIndexById.put(R.id.tvFolderPath, 4);
    viewIndexById.put(R.id.rvFolder, 5);
    viewIndexById.put(R.id.tvFolderEmpty, 6);
  }

  /**
   * Begins at -1, so hasPendingBindings is true right after construction.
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

  public RecycleImageBinding(View root) {
    // 7 slots: ids 1 to 6 plus the root.
    this(root, ViewDataBinding.mapBindings(null, root, 7, null, viewIndexById));
  }

  private RecycleImageBinding(View root, Object[] objects) {
    // Slot 5 (rvFolder) becomes recycleView, and slot 1 (ivTitleBack) must be a TextView despite
    // its name or the cast throws.
    super(null, root, (ImageView) objects[2], (ImageView) objects[3], (TextView) objects[6], (RecyclerView) objects[5], (TextView) objects[1], (TextView) objects[4]);
    ((LinearLayout) objects[0]).setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and schedules the first pass once the root carries this binding.
    invalidateAll();
  }
}

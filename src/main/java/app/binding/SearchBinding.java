/*
 * Has mapBindings gather five id'd views into a six-slot array and forwards them, cast, to its
 * base; etInput in slot 3 becomes the search field. Its only state is dirtyFlags, which
 * invalidateAll sets and executeBindings clears under the object's lock.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public final class SearchBinding extends SearchBaseBinding {

  public static final SparseIntArray viewIndexById = new SparseIntArray();

  static {
    viewIndexById.put(R.id.llTop, 1);
    viewIndexById.put(R.id.ivToolbarBack, 2);
    viewIndexById.put(R.id.etInput, 3);
    viewIndexById.put(R.id.rvList, 4);
    viewIndexById.put(R.id.tvEmpty, 5);
  }

  /**
   * The value -1 is non-zero, so hasPendingBindings starts true.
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

  public SearchBinding(View root) {
    // 6 slots: five ids plus slot 0 for the root LinearLayout.
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIndexById));
  }

  private SearchBinding(View root, Object[] objects) {
    // The order is search (3), ivToolbarBack (2), llTop (1), recycleView (4), tvEmpty (5); a type
    // mismatch at any slot throws ClassCastException.
    super(null, root, (EditText) objects[3], (ImageView) objects[2], (LinearLayout) objects[1], (StkRecycleView) objects[4], (TextView) objects[5]);
    ((LinearLayout) objects[0]).setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and requests the first rebind.
    invalidateAll();
  }
}

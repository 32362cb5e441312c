package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Binds the views of this layout to the base fields; it has no variables and observes no fields.
 */
public final class ContentPanelBinding extends NewFileBinding {

  /**
   * Maps a view id to its slot in the array built by mapBindings; slot 0 is kept for the root.
   */
  public static final SparseIntArray viewIndexById = new SparseIntArray();

  static {
    viewIndexById.put(2131362392, 1);
    viewIndexById.put(2131362661, 2);
    viewIndexById.put(2131362145, 3);
    viewIndexById.put(2131362383, 4);
    viewIndexById.put(2131362572, 5);
    viewIndexById.put(2131362646, 6);
    viewIndexById.put(2131362608, 7);
    viewIndexById.put(2131362408, 8);
    viewIndexById.put(2131362627, 9);
    viewIndexById.put(2131362219, 10);
    viewIndexById.put(2131362585, 11);
    viewIndexById.put(2131362650, 12);
    viewIndexById.put(2131362606, 13);
    viewIndexById.put(2131362642, 14);
  }

  /**
   * Starts non-zero, so hasPendingBindings is true until executeBindings first runs.
   */
  public long dirtyFlags = -1;

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Nothing is bound from variables, so executing only clears the pending state.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object obj) {
    return true;
  }

  public ContentPanelBinding(View view) {
    // Fifteen slots: the fourteen mapped ids plus the root in slot 0.
    this(view, ViewDataBinding.mapBindings(null, view, 15, null, viewIndexById));
  }

  private ContentPanelBinding(View view, Object[] objects) {
    // Slots follow the superclass parameter order, not the map order. Slot 3 is passed first and
    // slot 2 last.
    super(null, view, (ImageView) objects[3], (LinearLayout) objects[10],
        (RelativeLayout) objects[4], (RelativeLayout) objects[1], (StkRecycleView) objects[8],
        (TextView) objects[5], (TextView) objects[11], (TextView) objects[13],
        (TextView) objects[7], (TextView) objects[9], (TextView) objects[14],
        (TextView) objects[6], (TextView) objects[12], (TextView) objects[2]);
    ((LinearLayout) objects[0]).setTag((Object) null);
    setRootTag(view);
    invalidateAll();
  }
}

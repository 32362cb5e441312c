/*
 * Resolves the views of a layout with a NestedScrollView root and passes thirteen of them to
 * EditFormBaseBinding. It keeps no variables and observes no fields. mapBindings fills a 17-slot
 * array from viewsWithIds: slot 0 is the root and slots 1 to 16 are the listed ids. The private
 * constructor casts slots in the superclass's parameter order, not in slot order. invalidateAll
 * sets a dirty flag and requests a rebind, and executeBindings only clears that flag.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public final class EditFormBinding2 extends EditFormBaseBinding {

  public long dirtyFlags;

  /**
   * The numbers are array slots, so mapBindings places each view by id; for example, etSearch goes
   * to slot 2.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  // Layout view ids and their index in the bound views array.
  static {
    viewsWithIds.put(R.id.llTop, 1);
    viewsWithIds.put(R.id.etSearch, 2);
    viewsWithIds.put(R.id.ivSearch, 3);
    viewsWithIds.put(R.id.rlContainer, 4);
    viewsWithIds.put(R.id.llHeader, 5);
    viewsWithIds.put(R.id.ivFileRepeat, 6);
    viewsWithIds.put(R.id.tvProgress, 7);
    viewsWithIds.put(R.id.tvResidual, 8);
    viewsWithIds.put(R.id.sbProgress, 9);
    viewsWithIds.put(R.id.ivFileManager, 10);
    viewsWithIds.put(R.id.ivFilePhoto, 11);
    viewsWithIds.put(R.id.ivWXRubbishClean, 12);
    viewsWithIds.put(R.id.ivAPPPackage, 13);
    viewsWithIds.put(R.id.ivClearJunk, 14);
    viewsWithIds.put(R.id.ivAPPManager, 15);
    viewsWithIds.put(R.id.rlStorage, 16);
  }

  public EditFormBinding2(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 17, null, viewsWithIds));
  }

  // Takes the views resolved once by mapBindings.
  private EditFormBinding2(View root, Object[] bindings) {
    // Slots are cast in parameter order: slot 2 (etSearch) becomes the EditText, then slot 10
    // becomes the FrameLayout. Reordering either the table or this list breaks the casts.
    super(null, root, (EditText) bindings[2],
        (FrameLayout) bindings[10],
        (ImageView) bindings[3],
        (LinearLayout) bindings[15],
        (LinearLayout) bindings[13],
        (LinearLayout) bindings[14],
        (LinearLayout) bindings[11],
        (LinearLayout) bindings[6],
        (LinearLayout) bindings[1],
        (LinearLayout) bindings[12],
        (SeekBar) bindings[9],
        (TextView) bindings[7],
        (TextView) bindings[8]);
    ((NestedScrollView) bindings[0])
        .setTag(null);
    // Attaches this binding to the root view, so the library can find the binding again from that
    // view.
    setRootTag(root);

    // The value is overwritten at once, because invalidateAll sets it to 1 and requests the first
    // rebind.
    dirtyFlags = -1;
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reads the flag under the same lock that invalidateAll and executeBindings use.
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
    return true;
  }
}

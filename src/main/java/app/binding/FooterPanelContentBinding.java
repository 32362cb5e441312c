/*
 * Holds five views with an icon, text lines and an arrow image, which the caller passes in already
 * resolved rather than having them looked up through viewIndexById. No variables are tracked, so
 * the binding cycle only sets dirtyFlags in invalidateAll and clears it in executeBindings.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class FooterPanelContentBinding extends ApkItemBinding {

  public static final SparseIntArray viewIndexById = new SparseIntArray();

  static {
    viewIndexById.put(R.id.ivIcon, 1);
    viewIndexById.put(R.id.tvTitle, 2);
    viewIndexById.put(R.id.tv_desc, 3);
    viewIndexById.put(R.id.tvPackageName, 4);
    viewIndexById.put(R.id.ivArrow, 5);
  }

  /**
   * Starts at 0 here, so hasPendingBindings is false until invalidateAll runs; the constructor
   * never calls it.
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
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  public FooterPanelContentBinding(DataBindingComponent bindingComponent, View root, ImageView endIconView,
      ImageView iconView, TextView subtitleView, TextView detailView, TextView titleView) {
    // Views go to the superclass in the order received, with no casting, root tagging or dirty
    // marking.
    super(bindingComponent, root, endIconView, iconView, subtitleView, detailView, titleView);
  }
}

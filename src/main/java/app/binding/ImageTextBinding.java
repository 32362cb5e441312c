/*
 * Forwards an icon and three text views from its caller to its base without looking anything up.
 * Rebinding just flips dirtyFlags, since there are no variables to apply.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class ImageTextBinding extends ImageTextBaseBinding {

  public static final SparseIntArray viewIndexById = new SparseIntArray();

  static {
    viewIndexById.put(R.id.ivIcon, 1);
    viewIndexById.put(R.id.tvTitle, 2);
    viewIndexById.put(R.id.tv_desc, 3);
    viewIndexById.put(R.id.tvPackageName, 4);
  }

  /**
   * Defaults to 0, so no pass is pending until invalidateAll.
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

  public ImageTextBinding(DataBindingComponent bindingComponent, View root, ImageView iconView,
      TextView titleView, TextView subtitleView, TextView detailView) {
    // Arguments land by position: titleView fills tvPackageName, subtitleView fills tvDesc and
    // detailView fills tvTitle.
    super(bindingComponent, root, iconView, titleView, subtitleView, detailView);
  }
}

/*
 * Abstract base holding an icon ImageView and three TextViews as public final fields assigned once
 * at construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

  public final ImageView iconView;
  public final TextView tvTitle;
  public final TextView tvDesc;
  public final TextView tvPackageName;

  /**
   * Parameter order is icon, tvPackageName, tvDesc, tvTitle, which differs from the field order,
   * so callers must pass views in this order.
   */
  public ImageTextBaseBinding(DataBindingComponent bindingComponent, View root, ImageView iconView,
      TextView tvPackageName, TextView tvDesc, TextView tvTitle) {
    super(bindingComponent, root, 0);
    this.iconView = iconView;
    this.tvPackageName = tvPackageName;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }
}

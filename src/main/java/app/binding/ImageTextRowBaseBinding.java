/*
 * Abstract base keeping an icon ImageView with a title and subtitle TextView as public final
 * fields for subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextRowBaseBinding extends ViewDataBinding {

  public final ImageView iconView;
  public final TextView subtitleView;
  public final TextView titleView;

  public ImageTextRowBaseBinding(DataBindingComponent bindingComponent, View root,
      ImageView iconView, TextView titleView, TextView subtitleView) {
    // The 0 count registers no observable fields.
    super(bindingComponent, root, 0);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}

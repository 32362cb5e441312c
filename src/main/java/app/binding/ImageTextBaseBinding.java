package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds an icon and three text views for a single image-and-text item.
 */
public abstract class ImageTextBaseBinding extends ViewDataBinding {

  public final ImageView iconView;
  public final TextView detailView;
  public final TextView subtitleView;
  public final TextView titleView;

  public ImageTextBaseBinding(DataBindingComponent bindingComponent, View root, ImageView iconView,
      TextView titleView, TextView subtitleView, TextView detailView) {
    // Zero local fields, so there is nothing observable to track.
    super(bindingComponent, root, 0);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }
}

package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds an icon, a second arrow image and one text view for a row.
 */
public abstract class ImageRowBaseBinding extends ViewDataBinding {

  public final TextView detailView;
  public final ImageView iconView;
  public final ImageView subArrow;

  public ImageRowBaseBinding(DataBindingComponent bindingComponent, View root,
      ImageView iconView, ImageView subArrow, TextView detailView) {
    // Zero local fields, so there is nothing observable to track.
    super(bindingComponent, root, 0);
    this.iconView = iconView;
    this.subArrow = subArrow;
    this.detailView = detailView;
  }
}

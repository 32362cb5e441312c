/*
 * Abstract binding base that holds one ImageView and one TextView as public final fields, set once
 * from the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLabelBinding extends ViewDataBinding {

  public final ImageView imageView;
  public final TextView textView;

  public ImageLabelBinding(DataBindingComponent bindingComponent, View root, ImageView imageView,
      TextView textView) {
    // The 0 tells ViewDataBinding that there are no observable local fields to track.
    super(bindingComponent, root, 0);
    this.imageView = imageView;
    this.textView = textView;
  }
}

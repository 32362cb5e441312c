/*
 * Abstract binding base holding a RoundImageView, an ImageView and a TextView as public final
 * fields. The constructor maps roundImageView to ivImage, imageView to ivArrow and textView to
 * tvTime, and registers 0 observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class RoundImageTextBinding extends ViewDataBinding {

  public final RoundImageView ivImage;
  public final ImageView ivArrow;
  public final TextView tvTime;

  public RoundImageTextBinding(DataBindingComponent bindingComponent, View root, RoundImageView roundImageView,
      ImageView imageView, TextView textView) {
    super(bindingComponent, root, 0);
    this.ivImage = roundImageView;
    this.ivArrow = imageView;
    this.tvTime = textView;
  }
}

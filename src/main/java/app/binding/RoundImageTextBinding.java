package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Base for a layout with a round image, a plain image and one text view.
 */
public abstract class RoundImageTextBinding extends ViewDataBinding {

  public final RoundImageView avatarView;
  public final ImageView iconView;
  public final TextView labelView;

  public RoundImageTextBinding(DataBindingComponent bindingComponent, View root, RoundImageView roundImageView,
      ImageView imageView, TextView textView) {
    // The 0 means no observable fields are watched.
    super(bindingComponent, root, 0);
    this.avatarView = roundImageView;
    this.iconView = imageView;
    this.labelView = textView;
  }
}

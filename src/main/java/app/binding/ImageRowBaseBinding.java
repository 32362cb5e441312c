/*
 * Abstract base holding two ImageViews and a TextView named ivTitleBack, set once in the
 * constructor and exposed as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBaseBinding extends ViewDataBinding {

  public final TextView ivTitleBack;
  public final ImageView ivImage;
  public final ImageView ivShare;

  public ImageRowBaseBinding(DataBindingComponent bindingComponent, View root,
      ImageView ivImage, ImageView ivShare, TextView ivTitleBack) {
    // Registers zero observable fields with ViewDataBinding.
    super(bindingComponent, root, 0);
    this.ivImage = ivImage;
    this.ivShare = ivShare;
    this.ivTitleBack = ivTitleBack;
  }
}

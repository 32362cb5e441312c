/*
 * Abstract ViewDataBinding base that keeps an arrow ImageView and a StkLinearLayout container as
 * public final fields for subclasses to fill.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class IconLinearBaseBinding extends ViewDataBinding {

  public final StkLinearLayout container;
  public final ImageView ivArrow;

  public IconLinearBaseBinding(DataBindingComponent bindingComponent, View root,
      ImageView ivArrow, StkLinearLayout container) {
    // The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0);
    this.ivArrow = ivArrow;
    this.container = container;
  }
}

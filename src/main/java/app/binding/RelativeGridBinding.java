/*
 * Abstract binding base holding eight StkRelativeLayout views as public final fields. Each field
 * is assigned from the constructor parameter of the same name, in order from first to eighth. It
 * registers 0 observable local fields with ViewDataBinding, so subclasses have no field changes to
 * observe.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class RelativeGridBinding extends ViewDataBinding {

  public final StkRelativeLayout firstLayout;
  public final StkRelativeLayout secondLayout;
  public final StkRelativeLayout thirdLayout;
  public final StkRelativeLayout fourthLayout;
  public final StkRelativeLayout fifthLayout;
  public final StkRelativeLayout sixthLayout;
  public final StkRelativeLayout seventhLayout;
  public final StkRelativeLayout eighthLayout;

  public RelativeGridBinding(DataBindingComponent bindingComponent, View root, StkRelativeLayout firstLayout,
      StkRelativeLayout secondLayout, StkRelativeLayout thirdLayout, StkRelativeLayout fourthLayout,
      StkRelativeLayout fifthLayout, StkRelativeLayout sixthLayout, StkRelativeLayout seventhLayout,
      StkRelativeLayout eighthLayout) {
    // 0 is the count of observable local fields.
    super(bindingComponent, root, 0);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.seventhLayout = seventhLayout;
    this.eighthLayout = eighthLayout;
  }
}

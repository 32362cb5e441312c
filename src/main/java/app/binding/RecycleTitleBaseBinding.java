/*
 * Abstract base holding a StkRecycleView plus title and no-data TextViews as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class RecycleTitleBaseBinding extends ViewDataBinding {

  public final StkRecycleView recycleView;
  public final TextView tvTitle;
  public final TextView tvNoData;

  public RecycleTitleBaseBinding(DataBindingComponent bindingComponent, View root,
      StkRecycleView recycleView, TextView tvNoData, TextView tvTitle) {
    // Zero observable fields are registered, which is why the subclass's onFieldChange has nothing
    // to handle.
    super(bindingComponent, root, 0);
    this.recycleView = recycleView;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }
}

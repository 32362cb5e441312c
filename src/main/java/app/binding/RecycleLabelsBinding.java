/*
 * Abstract binding base for a list screen. It holds one StkRecycleView and four TextViews as
 * public final fields, each assigned from the constructor parameter of the same name. It passes
 * ViewDataBinding a local field count of 0, so subclasses have nothing to observe.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class RecycleLabelsBinding extends ViewDataBinding {

  public final StkRecycleView recycleView;
  public final TextView ivTitleBack;
  public final TextView tvDelete;
  public final TextView tvDetail;
  public final TextView tvSelectAll;

  public RecycleLabelsBinding(DataBindingComponent bindingComponent, View root, StkRecycleView recycleView,
      TextView ivTitleBack, TextView tvDelete, TextView tvDetail, TextView tvSelectAll) {
    // 0 is the number of observable local fields.
    super(bindingComponent, root, 0);
    this.recycleView = recycleView;
    this.ivTitleBack = ivTitleBack;
    this.tvDelete = tvDelete;
    this.tvDetail = tvDetail;
    this.tvSelectAll = tvSelectAll;
  }
}

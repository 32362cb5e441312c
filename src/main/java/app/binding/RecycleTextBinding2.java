/*
 * Abstract binding base holding a RecyclerView, two TextViews and a StkTextView as public final
 * fields, each set once from the constructor argument in the same position. It registers 0
 * observable local fields with ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public abstract class RecycleTextBinding2 extends ViewDataBinding {

  public final RecyclerView recyclerView;
  public final TextView ivTitleBack;
  public final StkTextView tvSend;
  public final TextView tvSelectAll;

  public RecycleTextBinding2(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView,
      TextView ivTitleBack, StkTextView tvSend, TextView tvSelectAll) {
    // 0 means no observable fields, so no field change triggers a rebind.
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
    this.ivTitleBack = ivTitleBack;
    this.tvSend = tvSend;
    this.tvSelectAll = tvSelectAll;
  }
}

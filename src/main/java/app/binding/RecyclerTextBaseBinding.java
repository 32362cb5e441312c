/*
 * Abstract base keeping a RecyclerView, a StkTextView named tvSend and two TextViews, tvSelectAll
 * and ivTitleBack, as public final fields set once at construction.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public abstract class RecyclerTextBaseBinding extends ViewDataBinding {

  public final TextView tvSelectAll;
  public final RecyclerView recyclerView;
  public final StkTextView tvSend;
  public final TextView ivTitleBack;

  public RecyclerTextBaseBinding(DataBindingComponent bindingComponent, View root,
      RecyclerView recyclerView, TextView ivTitleBack, StkTextView tvSend,
      TextView tvSelectAll) {
    // Zero observable fields are registered.
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
    this.ivTitleBack = ivTitleBack;
    this.tvSend = tvSend;
    this.tvSelectAll = tvSelectAll;
  }
}

/*
 * Abstract binding for a selectable list screen: a StkRecycleView plus five text views for back,
 * select-all, delete, detail and empty state, each a final field set once.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ListFiveTextBinding extends ViewDataBinding {

    public final TextView ivTitleBack;
    public final TextView tvEmpty;
    public final TextView tvSelectAll;
    public final StkRecycleView recyclerView;
    public final TextView tvDelete;
    public final TextView tvDetail;

    public ListFiveTextBinding(DataBindingComponent bindingComponent, View root, StkRecycleView recyclerView, TextView ivTitleBack,
                               TextView tvDelete, TextView tvDetail, TextView tvEmpty, TextView tvSelectAll) {
        // The 0 means no observable fields are tracked. The parameter order is recyclerView,
        // ivTitleBack, tvDelete, tvDetail, tvEmpty, tvSelectAll, and subclasses must match it.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.ivTitleBack = ivTitleBack;
        this.tvDelete = tvDelete;
        this.tvDetail = tvDetail;
        this.tvEmpty = tvEmpty;
        this.tvSelectAll = tvSelectAll;
    }

}

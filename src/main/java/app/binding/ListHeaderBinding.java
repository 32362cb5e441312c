/*
 * Abstract base exposing a recycler list and five text views as final public fields. Subclasses
 * pass the views in, and ViewDataBinding is told to observe zero fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ListHeaderBinding extends ViewDataBinding {

    public final StkRecycleView rvItem;
    public final TextView ivTitleBack;
    public final TextView tvDelete;
    public final TextView tvDetail;
    public final TextView tvEmpty;
    public final TextView tvSelectAll;

    /**
     * Stores each argument in the field of the same name; a null argument is kept as null.
     */
    public ListHeaderBinding(DataBindingComponent bindingComponent, View root, StkRecycleView rvItem, TextView ivTitleBack, TextView tvDelete, TextView tvDetail, TextView tvEmpty, TextView tvSelectAll) {
        super(bindingComponent, root, 0);
        this.rvItem = rvItem;
        this.ivTitleBack = ivTitleBack;
        this.tvDelete = tvDelete;
        this.tvDetail = tvDetail;
        this.tvEmpty = tvEmpty;
        this.tvSelectAll = tvSelectAll;
    }
}

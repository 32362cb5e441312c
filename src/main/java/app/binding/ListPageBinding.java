/*
 * Abstract binding for a list page holding a LinearLayout container, a StkRecycleView, a back text
 * and a no-data text as final fields, each set once.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ListPageBinding extends ViewDataBinding {


    public final LinearLayout container;
    public final StkRecycleView recyclerView;
    public final TextView tvNoData;
    public final TextView ivTitleBack;

    public ListPageBinding(DataBindingComponent bindingComponent, View root, LinearLayout container,
                           StkRecycleView recyclerView, TextView ivTitleBack, TextView tvNoData) {
        // The 0 means no observable fields. The parameter order is container, recyclerView,
        // ivTitleBack, tvNoData.
        super(bindingComponent, root, 0);
        this.container = container;
        this.recyclerView = recyclerView;
        this.ivTitleBack = ivTitleBack;
        this.tvNoData = tvNoData;
    }

}

/*
 * Abstract binding with a RecyclerView, a back text, a select-all text and a StkTextView send
 * control, each a final field assigned once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public abstract class RecyclerTextStkBinding extends ViewDataBinding {
    public final StkTextView tvSend;
    public final TextView tvSelectAll;
    public final RecyclerView recyclerView;
    public final TextView ivTitleBack;

    public RecyclerTextStkBinding(DataBindingComponent
            bindingComponent, View root, RecyclerView recyclerView, TextView ivTitleBack
            , StkTextView tvSend, TextView tvSelectAll) {
        // The 0 registers no observable fields. The expected argument order is recyclerView,
        // ivTitleBack, tvSend, tvSelectAll.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.ivTitleBack = ivTitleBack;
        this.tvSend = tvSend;
        this.tvSelectAll = tvSelectAll;
    }

}

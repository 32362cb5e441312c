package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds a list and five text views. The 0 passed to super means no observable fields are tracked.
 */
public abstract class ListHeaderBinding extends ViewDataBinding {

    public final StkRecycleView rvItem;
    public final TextView tvContent;
    public final TextView tvContent2;
    public final TextView tvContent3;
    public final TextView tvContent4;
    public final TextView tvContent5;

    /**
     * Subclasses pass views in this parameter order, whatever their bindings indices are.
     */
    public ListHeaderBinding(DataBindingComponent bindingComponent, View root, StkRecycleView rvItem, TextView tvContent, TextView tvContent2, TextView tvContent3, TextView tvContent4, TextView tvContent5) {
        super(bindingComponent, root, 0);
        this.rvItem = rvItem;
        this.tvContent = tvContent;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvContent4 = tvContent4;
        this.tvContent5 = tvContent5;
    }
}

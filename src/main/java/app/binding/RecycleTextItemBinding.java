package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds a list, a text view and a "more" view. The 0 passed to super means no observable fields
 * are tracked.
 */
public abstract class RecycleTextItemBinding extends ViewDataBinding {

    public final StkRecycleView rvItem;
    public final TextView tvContent;
    public final StkTextView tvMore;

    public RecycleTextItemBinding(DataBindingComponent bindingComponent, View root, StkRecycleView rvItem, TextView tvContent, StkTextView tvMore) {
        super(bindingComponent, root, 0);
        this.rvItem = rvItem;
        this.tvContent = tvContent;
        this.tvMore = tvMore;
    }
}

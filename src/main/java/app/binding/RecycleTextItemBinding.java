/*
 * Abstract base with three final fields, a recycler list, a title text view and an action
 * StkTextView; ViewDataBinding observes zero fields for it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class RecycleTextItemBinding extends ViewDataBinding {

    public final StkRecycleView itemList;
    public final TextView titleText;
    public final StkTextView actionText;

    /**
     * rvItem is stored as itemList, tvContent as titleText and tvMore as actionText.
     */
    public RecycleTextItemBinding(DataBindingComponent bindingComponent, View root, StkRecycleView rvItem, TextView tvContent, StkTextView tvMore) {
        super(bindingComponent, root, 0);
        this.itemList = rvItem;
        this.titleText = tvContent;
        this.actionText = tvMore;
    }
}

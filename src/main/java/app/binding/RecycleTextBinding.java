/*
 * Abstract base holding a recycler list, a text view and an StkTextView in final fields, with no
 * observed fields registered.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class RecycleTextBinding extends ViewDataBinding {

    public final StkRecycleView itemList;
    public final TextView titleText;
    public final StkTextView actionText;

    /**
     * Parameter names differ from the fields: tvContent is stored as titleText and tvMore as
     * actionText.
     */
    public RecycleTextBinding(DataBindingComponent bindingComponent, View root, StkRecycleView rvList, TextView tvContent, StkTextView tvMore) {
        super(bindingComponent, root, 0);
        this.itemList = rvList;
        this.titleText = tvContent;
        this.actionText = tvMore;
    }
}

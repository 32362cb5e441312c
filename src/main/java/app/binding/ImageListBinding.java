package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the ivRecord, the list and two text views; each final field is set once in the constructor.
 */
public abstract class ImageListBinding extends ViewDataBinding {

    public final ImageView ivRecord;
    public final StkRecycleView recyclerView;
    public final TextView tvTitle;
    public final TextView tvNoData;

    public ImageListBinding(DataBindingComponent bindingComponent, View root, ImageView ivRecord,
                            StkRecycleView recyclerView, TextView tvNoData, TextView tvTitle) {
        // 0 declares that no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.ivRecord = ivRecord;
        this.recyclerView = recyclerView;
        this.tvNoData = tvNoData;
        this.tvTitle = tvTitle;
    }

}

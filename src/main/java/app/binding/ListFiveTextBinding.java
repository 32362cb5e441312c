package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds a list and five text views; each final field is set once in the constructor.
 */
public abstract class ListFiveTextBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final StkRecycleView recyclerView;
    public final TextView secondText;
    public final TextView thirdText;

    public ListFiveTextBinding(DataBindingComponent bindingComponent, View root, StkRecycleView recyclerView, TextView firstText,
                               TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        // 0 declares no observable fields, so field changes are never tracked.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

}

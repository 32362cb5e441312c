package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the avatar, the list and two text views; each final field is set once in the constructor.
 */
public abstract class ImageListBinding extends ViewDataBinding {

    public final ImageView avatar;
    public final StkRecycleView recyclerView;
    public final TextView subtitleText;
    public final TextView titleText;

    public ImageListBinding(DataBindingComponent bindingComponent, View root, ImageView avatar,
                            StkRecycleView recyclerView, TextView titleText, TextView subtitleText) {
        // 0 declares that no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.avatar = avatar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}

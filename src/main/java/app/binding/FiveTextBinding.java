package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds two image views and three text views as final fields.
 */
public abstract class FiveTextBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;
    public final ImageView icon;
    public final ImageView image;
    public final TextView thirdText;

    public FiveTextBinding(DataBindingComponent bindingComponent, View root, ImageView icon
            , ImageView image, TextView firstText, TextView secondText, TextView thirdText) {
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.image = image;
        this.firstText = firstText;
        this.icon = icon;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}

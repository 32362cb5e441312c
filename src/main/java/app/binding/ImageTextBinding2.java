/*
 * Abstract binding holding an icon and a title text as final fields, set once by the constructor
 * with no observable fields tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    public final ImageView icon;
    public final TextView titleText;

    public ImageTextBinding2(DataBindingComponent bindingComponent, View root, ImageView icon
            , TextView titleText) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.titleText = titleText;
    }

}

/*
 * Abstract binding holding an icon, a LinearLayout container and a title text as final fields,
 * each set once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding2 extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView titleText;

    /**
     * The parameter order is icon, container, titleText, and subclasses must pass views in that
     * order.
     */
    public ImageRowBinding2(DataBindingComponent
                                  bindingComponent, View root, ImageView icon, LinearLayout container, TextView titleText) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
    }

}

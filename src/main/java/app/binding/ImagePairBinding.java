package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Holds an icon, an image and a layout as final fields.
 */
public abstract class ImagePairBinding extends ViewDataBinding {

    public final ImageView icon;
    public final ImageView image;
    public final StkLinearLayout layout;

    public ImagePairBinding(DataBindingComponent bindingComponent, View root, ImageView icon, ImageView image
            , StkLinearLayout layout) {
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.image = image;
        this.layout = layout;
    }

}

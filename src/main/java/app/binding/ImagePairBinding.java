/*
 * Abstract binding whose three views are supplied by a subclass constructor and never reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Holds an rbChoose, an ivArrow and a layout as final fields.
 */
public abstract class ImagePairBinding extends ViewDataBinding {

    public final ImageView rbChoose;
    public final ImageView ivArrow;
    public final StkLinearLayout layout;

    public ImagePairBinding(DataBindingComponent bindingComponent, View root, ImageView rbChoose, ImageView ivArrow
            , StkLinearLayout layout) {
        // The 0 registers no observable fields with ViewDataBinding, so field changes never
        // trigger a rebind.
        super(bindingComponent, root, 0);
        this.rbChoose = rbChoose;
        this.ivArrow = ivArrow;
        this.layout = layout;
    }

}

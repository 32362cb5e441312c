/*
 * Abstract base that keeps five card views in final public fields so subclasses and callers can
 * reach them directly; it registers zero observed fields with ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class ImageCardBinding2 extends ViewDataBinding {

    public final ImageView arrowView;
    public final StkLinearLayout llContainer;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Parameter order differs from field order: the second argument, ivImage, is stored in
     * iconView and the first, ivArrowRight, in arrowView.
     */
    public ImageCardBinding2(DataBindingComponent bindingComponent, View root, ImageView ivArrowRight, ImageView ivImage, StkLinearLayout llContainer, TextView tvTitle, TextView tvContent) {
        super(bindingComponent, root, 0);
        this.arrowView = ivArrowRight;
        this.llContainer = llContainer;
        this.iconView = ivImage;
        this.titleText = tvTitle;
        this.subtitleText = tvContent;
    }
}

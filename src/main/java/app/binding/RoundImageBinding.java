package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Fields are set once in the constructor. The 0 passed to super means no observable fields are
 * watched.
 */
public abstract class RoundImageBinding extends ViewDataBinding {

    public final RoundImageView riImage;
    public final TextView tvContent;
    public final TextView tvContent2;
    public final TextView tvContent4;

    /**
     * Subclasses must pass the text views in this parameter order.
     */
    public RoundImageBinding(DataBindingComponent bindingComponent, View root, RoundImageView riImage, TextView tvContent, TextView tvContent2, TextView tvContent4) {
        super(bindingComponent, root, 0);
        this.riImage = riImage;
        this.tvContent = tvContent;
        this.tvContent2 = tvContent2;
        this.tvContent4 = tvContent4;
    }
}

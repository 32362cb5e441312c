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

    public final RoundImageView avatarView;
    public final TextView countText;
    public final TextView nameText;
    public final TextView timeText;

    /**
     * Subclasses must pass the text views in this parameter order.
     */
    public RoundImageBinding(DataBindingComponent bindingComponent, View root, RoundImageView riImage, TextView tvContent, TextView tvContent2, TextView tvContent4) {
        super(bindingComponent, root, 0);
        this.avatarView = riImage;
        this.countText = tvContent;
        this.nameText = tvContent2;
        this.timeText = tvContent4;
    }
}

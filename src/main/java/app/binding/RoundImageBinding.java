/*
 * Abstract base that keeps a round image view and three text views in final public fields, with no
 * observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class RoundImageBinding extends ViewDataBinding {

    public final RoundImageView ivRound;
    public final TextView countText;
    public final TextView tvDesc;
    public final TextView tvName;

    /**
     * tvContent goes to countText, tvContent2 to tvDesc and tvContent4 to tvName, so callers must
     * pass the views in that order.
     */
    public RoundImageBinding(DataBindingComponent bindingComponent, View root, RoundImageView riImage, TextView tvContent, TextView tvContent2, TextView tvContent4) {
        super(bindingComponent, root, 0);
        this.ivRound = riImage;
        this.countText = tvContent;
        this.tvDesc = tvContent2;
        this.tvName = tvContent4;
    }
}

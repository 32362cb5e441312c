/*
 * Holds the card's views in final fields assigned once from views the caller passes in; the
 * binding looks nothing up itself. The class is abstract, so a subclass supplies the root and the
 * eleven views in the constructor's parameter order. Each argument lands in the field of the same
 * name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Card with an image, a round image, an arrow, two containers and six text views. The 0 passed to
 * super means no observable fields are tracked.
 */
public abstract class CardBaseBinding extends ViewDataBinding {

    public final ImageView ivImage;
    public final RoundImageView riImage;
    public final ImageView ivArrowRight;
    public final StkLinearLayout llContainer;
    public final LinearLayout llFooter;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView tvContent5;
    public final TextView tvContent7;
    public final TextView tvContent9;
    public final TextView tvContent11;

    /**
     * Parameters are positional and several share a type, such as the six TextViews. Swapping two
     * of them compiles but binds the wrong views, and no argument is checked for null.
     */
    public CardBaseBinding(DataBindingComponent bindingComponent, View root, ImageView ivImage,
            RoundImageView riImage, ImageView ivArrowRight, StkLinearLayout llContainer,
            LinearLayout llFooter, TextView tvTitle, TextView tvContent, TextView tvContent5,
            TextView tvContent7, TextView tvContent9, TextView tvContent11) {
        super(bindingComponent, root, 0);
        this.ivImage = ivImage;
        this.riImage = riImage;
        this.ivArrowRight = ivArrowRight;
        this.llContainer = llContainer;
        this.llFooter = llFooter;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvContent5 = tvContent5;
        this.tvContent7 = tvContent7;
        this.tvContent9 = tvContent9;
        this.tvContent11 = tvContent11;
    }
}

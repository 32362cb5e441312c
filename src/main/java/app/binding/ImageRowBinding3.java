/*
 * Abstract base holding two image views and one text view in final public fields, each set once in
 * the constructor. The 0 passed to ViewDataBinding means it observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding3 extends ViewDataBinding {

    public final ImageView ivLeft;
    public final ImageView ivRight;
    public final TextView tvContent;

    public ImageRowBinding3(DataBindingComponent bindingComponent, View root, ImageView ivLeft, ImageView ivRight, TextView tvContent) {
        super(bindingComponent, root, 0);
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvContent = tvContent;
    }
}

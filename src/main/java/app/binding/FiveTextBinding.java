/*
 * Abstract binding holding one icon, one arrow image and three text views as final fields, each
 * set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds two ivArrow views and three text views as final fields.
 */
public abstract class FiveTextBinding extends ViewDataBinding {

    public final TextView tvPackageName;
    public final TextView tvDesc;
    public final ImageView icon;
    public final ImageView ivArrow;
    public final TextView tvTitle;

    public FiveTextBinding(DataBindingComponent bindingComponent, View root, ImageView icon
            , ImageView ivArrow, TextView tvPackageName, TextView tvDesc, TextView tvTitle) {
        // The 0 tells ViewDataBinding that this binding tracks no observable fields. The parameter
        // order is icon, ivArrow, tvPackageName, tvDesc, tvTitle, and subclasses must follow it.
        super(bindingComponent, root, 0);
        this.ivArrow = ivArrow;
        this.tvPackageName = tvPackageName;
        this.icon = icon;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

}

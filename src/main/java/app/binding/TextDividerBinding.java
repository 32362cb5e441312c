/*
 * Abstract binding holding a title text and a plain divider View as final fields, set once by the
 * constructor with no observable fields tracked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextDividerBinding extends ViewDataBinding {

    public final View divider;
    public final TextView titleText;

    public TextDividerBinding
            (DataBindingComponent bindingComponent, View root, TextView titleText, View divider) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.divider = divider;
    }

}

package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one APK file row: check mark, icon, and the name, path and size lines. The 0 passed
 * to super means no observable fields are tracked.
 */
public abstract class ApkItemBinding extends ViewDataBinding {

    public final ImageView selectedView;
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView pathView;
    public final TextView sizeView;

    public ApkItemBinding(DataBindingComponent bindingComponent, View root, ImageView selectedView,
            ImageView iconView, TextView nameView, TextView pathView, TextView sizeView) {
        super(bindingComponent, root, 0);
        this.selectedView = selectedView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.pathView = pathView;
        this.sizeView = sizeView;
    }
}

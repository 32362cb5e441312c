/*
 * Abstract data binding that holds a toolbar back image and a BrowserView as final fields; a
 * concrete subclass finds the views and passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.BrowserView;

public abstract class BrowserBinding extends ViewDataBinding {
    public final BrowserView browserView;
    public final ImageView ivToolbarBack;


    public BrowserBinding(DataBindingComponent bindingComponent, View root,
                          ImageView ivToolbarBack, BrowserView browserView) {
        // The 0 tells ViewDataBinding that no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.ivToolbarBack = ivToolbarBack;
        this.browserView = browserView;
    }
}

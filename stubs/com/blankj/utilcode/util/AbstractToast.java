// Stand-in for utilcode's toast wrapper (merged TaskRunnable only): a Toast, its style and its view.
package com.blankj.utilcode.util;

import android.view.View;
import android.widget.Toast;

public abstract class AbstractToast {

    public final Toast toast;
    public final ToastStyle style;
    public View view;

    protected AbstractToast(ToastStyle style) {
        toast = new Toast(Utils.getApp());
        this.style = style;
    }

    /** Gives the toast its view. */
    public void applyView() {
        if (view != null) toast.setView(view);
    }

    public void show() {
        toast.show();
    }
}

// Stand-in for utilcode's toast wrapper under its generated name (merged TaskRunnable only): a Toast, its
// style and its view.
package com.blankj.utilcode.util;

import android.view.View;
import android.widget.Toast;

public abstract class O_2 {

    public final Toast a;
    public final T b;
    public View c;

    protected O_2(T style) {
        a = new Toast(Utils.getApp());
        b = style;
    }

    /** Gives the toast its view. */
    public void c() {
        if (c != null) a.setView(c);
    }

    /** Shows the toast. */
    public void d() {
        a.show();
    }
}

// Stand-in for utilcode's toast style holder (merged TaskRunnable only): the icons of a style, the default
// style and the toast shown last.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public final class ToastStyle {

    public static final ToastStyle DEFAULT = new ToastStyle();
    public static WeakReference<AbstractToast> lastToast;

    /** Icons left, top, right and bottom of the text; none by default. */
    public final Drawable[] icons = new Drawable[4];
}

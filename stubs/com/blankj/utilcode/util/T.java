// Stand-in for utilcode's ToastUtils under its generated name: toasts through ToastUtils, and the toast
// style holder (icons) with the default style and the current toast that the merged TaskRunnable touches.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public final class T {

    /** The default style. */
    public static final T b = new T();
    /** The toast shown last. */
    public static WeakReference<O_2> c;

    /** Icons left, top, right and bottom of the text; none by default. */
    public final Drawable[] a = new Drawable[4];

    public static void a(int resId) {
        ToastUtils.showShort(resId);
    }

    public static void b(CharSequence text) {
        ToastUtils.showShort(text);
    }
}

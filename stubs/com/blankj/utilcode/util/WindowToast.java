// Stand-in for utilcode's window toast (merged TaskRunnable only).
package com.blankj.utilcode.util;

public class WindowToast extends AbstractToast {

    /** The window type it would be shown in. */
    public final int windowType;

    public WindowToast(int windowType) {
        this(ToastStyle.DEFAULT, windowType);
    }

    public WindowToast(ToastStyle style, int windowType) {
        super(style);
        this.windowType = windowType;
    }

    public void cancel() {
        this.toast.cancel();
    }
}

// Stand-in for utilcode's system toast (merged TaskRunnable only).
package com.blankj.utilcode.util;

public class SystemToast extends AbstractToast {

    public SystemToast(ToastStyle style) {
        super(style);
    }
}

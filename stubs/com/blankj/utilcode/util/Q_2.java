// Stand-in for utilcode's window toast under its generated name (merged TaskRunnable only).
package com.blankj.utilcode.util;

public class Q_2 extends O_2 {

    /** The window type it would be shown in. */
    public final int windowType;

    public Q_2(int windowType) {
        this(T.b, windowType);
    }

    public Q_2(T style, int windowType) {
        super(style);
        this.windowType = windowType;
    }

    /** Hides the toast. */
    public void a() {
        this.a.cancel();
    }
}

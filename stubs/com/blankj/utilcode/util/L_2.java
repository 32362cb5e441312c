// Stand-in for a utilcode internal under its generated name (merged TaskRunnable only): runs on the main thread.
package com.blankj.utilcode.util;

public final class L_2 {

    private L_2() {
    }

    public static void a(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }
}

// Stand-in for utilcode's system toast under its generated name (merged TaskRunnable only).
package com.blankj.utilcode.util;

public class S_2 extends O_2 {

    public S_2(T style) {
        super(style);
    }
}

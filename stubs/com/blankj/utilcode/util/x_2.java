// Stand-in for utilcode's ShellUtils constants under their generated name (merged TaskRunnable only).
package com.blankj.utilcode.util;

public final class x_2 {

    /** The line separator written after each shell command. */
    public static final String a = System.getProperty("line.separator");

    private x_2() {
    }
}

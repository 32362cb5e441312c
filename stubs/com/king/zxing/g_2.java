// Stand-in for zxing-lite's DefaultCameraScan under its generated name (merged AppHelper only): the flag that
// AppHelper sets on the scanner.
package com.king.zxing;

public abstract class g_2 extends CameraScan {

    public boolean i;
}

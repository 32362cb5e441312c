// Stand-in for utilcode's SPUtils under its generated name: each call hands on to SPUtils.
package com.blankj.utilcode.util;

public final class w_2 {

    private final SPUtils sp;

    private w_2(SPUtils sp) {
        this.sp = sp;
    }

    /** The preferences of that name ("" is utilcode's default file). */
    public static w_2 a(String name) {
        return new w_2(SPUtils.getInstance(name));
    }

    public String b(String key) {
        return sp.getString(key);
    }

    public void c(String key, String value) {
        sp.put(key, value);
    }

    public void e(String key) {
        sp.remove(key);
    }
}

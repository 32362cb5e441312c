// Stand-in for an XPopup helper under its generated name: string joining.
package com.lxj.xpopup.util;

public final class a_2 {

    private a_2() {
    }

    public static String e(int number, String suffix) {
        return number + suffix;
    }

    public static String h(String a, String b) {
        return a + b;
    }

    public static String j(StringBuilder sb, int number, String suffix) {
        return sb.append(number).append(suffix).toString();
    }
}

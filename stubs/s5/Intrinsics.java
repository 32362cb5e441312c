// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package s5;

public class Intrinsics {

    public static void e(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void f(Object value, String name) {
        e(value, name);
    }

    public static void g(Object value, String name) {
        e(value, name);
    }
}

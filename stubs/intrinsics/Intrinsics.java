// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package intrinsics;

public class Intrinsics {

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        checkNotNullExpressionValue(value, name);
    }
}

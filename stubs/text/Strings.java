// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package text;

public class Strings {

    public static String join(long value, String suffix) {
        return null;
    }
}

// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package stream;

public class HeaderNames {

    public static String normalize(String name) {
        return null;
    }
}

// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package headers;

public class HeaderCheck {

    public static void validate(String name, String value) {
    }
}

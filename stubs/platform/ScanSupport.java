// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package platform;

public class ScanSupport {

    public static boolean isDirectResultSupported() {
        return false;
    }
}

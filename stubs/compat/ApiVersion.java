// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package compat;

public class ApiVersion {

    public static boolean check() {
        return false;
    }
}

// Stand-in for the maker's unpublished framework (stark.common): the app switches of the maker's back end;
// only the merged MultiCallback uses it, for the key under which a switch is cached.
package stark.common.apis.stk;

public class AppSwitchApi {

    /** The cache key of the named switch. */
    public static String a(String switchName) {
        return "app_switch_" + switchName;
    }
}

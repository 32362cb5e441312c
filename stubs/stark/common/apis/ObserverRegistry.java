// Stand-in for the maker's unpublished framework (stark.common): observers and their entries; only the
// merged AppHelper reads it.
package stark.common.apis;

import java.util.HashMap;

public class ObserverRegistry {

    public final HashMap<Object, Object> observers = new HashMap<>();
}

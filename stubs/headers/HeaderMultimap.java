// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package headers;

import java.util.Collection;

public class HeaderMultimap {

    public Collection<String> get(String name) {
        return null;
    }

    public void put(String name, Collection<String> values) {
    }
}

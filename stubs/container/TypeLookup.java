// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package container;

public class TypeLookup {

    public Object get(Class type) {
        return null;
    }
}

// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package quirks;

public class QuirkSet {

    public Object get(Class<?> type) {
        return null;
    }
}

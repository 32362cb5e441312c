// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package mediascan;

import java.util.Collection;

public class ListUtils {

    public static int sizeOrDefault(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}

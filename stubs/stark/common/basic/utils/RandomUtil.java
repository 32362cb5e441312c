// Stand-in for the maker's unpublished framework (stark.common): picks items of a list at random.
package stark.common.basic.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RandomUtil {

    /** Up to count different items of the list, none of the excluded ones, in random order. */
    @SafeVarargs
    public static <T> List<T> randomGetItems(List<T> list, int count, T... excludes) {
        List<T> pool = new ArrayList<>(list);
        if (excludes != null) pool.removeAll(Arrays.asList(excludes));
        Collections.shuffle(pool);
        return new ArrayList<>(pool.subList(0, Math.min(count, pool.size())));
    }
}

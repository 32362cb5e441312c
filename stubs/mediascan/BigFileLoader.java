// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package mediascan;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class BigFileLoader extends AbstractSet<Object> {

    public static final BigFileLoader INSTANCE = new BigFileLoader();

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}

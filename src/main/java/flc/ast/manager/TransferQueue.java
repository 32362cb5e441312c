/*
 * Holds one shared list of SelectableResource items. Callers get it through getInstance, then add
 * or remove entries in that list.
 */
package flc.ast.manager;

import model.SelectableResource;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransferQueue {

    public final ArrayList<SelectableResource> items = new ArrayList<>();
    public static TransferQueue instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards. Only this
     * method is synchronized; addItem and removeItem are not.
     */
    public static synchronized TransferQueue getInstance() {
        if (instance == null) {
            instance = new TransferQueue();
        }
        return instance;
    }

    public void addItem(SelectableResource item) {
        // contains uses equals, so an item equal to one already listed is not added a second time.
        if (!items.contains(item)) items.add(item);
    }

    public void removeItem(SelectableResource resource) {
        if (CollectionUtils.isEmpty(items)) return;
        Iterator<SelectableResource> it = items.iterator();
        while (it.hasNext()) {
            SelectableResource item = it.next();
            // Matches on type (compared with ==) and on path (compared with equals), not on object
            // identity. Iterator.remove deletes every match during the loop without a
            // ConcurrentModificationException.
            if (item.type == resource.type && item.path.equals(resource.path)) it.remove();
        }
    }
}

// Stand-in for the maker's unpublished framework (stark.common): a list of saved items (records,
// favourites) kept as JSON through Gson in SharedPreferences; subclasses name the store and the list type.
package stark.common.basic.collect;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseCollectManager<T> {

    private static final Gson GSON = new Gson();

    /** The key of the list in the store. */
    public abstract String getKey();

    /** The SharedPreferences file of the store. */
    public abstract String getSpName();

    /** The type of the saved list, e.g. a TypeToken's List&lt;T&gt;. */
    public abstract Type getListType();

    /** The saved items, oldest first; a new list the caller may change. */
    public synchronized List<T> getCollectList() {
        String json = sp().getString(getKey(), null);
        List<T> list = json == null ? null : GSON.fromJson(json, getListType());
        return list != null ? list : new ArrayList<>();
    }

    public synchronized void add(T item) {
        List<T> list = getCollectList();
        list.add(item);
        save(list);
    }

    /** Removes the saved items equal to the item field for field. */
    public synchronized void remove(T item) {
        List<T> list = getCollectList();
        String json = GSON.toJson(item);
        for (Iterator<T> it = list.iterator(); it.hasNext(); ) {
            if (GSON.toJson(it.next()).equals(json)) it.remove();
        }
        save(list);
    }

    private void save(List<T> list) {
        sp().edit().putString(getKey(), GSON.toJson(list, getListType())).apply();
    }

    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(getSpName(), Context.MODE_PRIVATE);
    }
}

// Stand-in for the maker's unpublished framework (stark.common): a BRVAH adapter whose rows come from item
// providers, each provider chosen by the item's type.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    /** The type of an item that names none: the type the app's providers serve. */
    public static final int DEFAULT_ITEM_TYPE = 1;

    /** The item's own type when it carries one (MultiItemEntity), else DEFAULT_ITEM_TYPE. */
    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        T item = data.get(position);
        return item instanceof MultiItemEntity ? ((MultiItemEntity) item).getItemType() : DEFAULT_ITEM_TYPE;
    }
}

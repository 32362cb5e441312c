// Stand-in for the maker's unpublished framework (stark.common): a BRVAH list adapter whose rows are
// data-binding layouts. Each row's binding is made when the row is inflated, and the item is handed to
// the binding's variable (when one is given) before the subclass fills the row.
package stark.common.basic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public class BaseDBRVAdapter<T, DB extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<DB>> {

    /** The list is in edit mode (rows show their check marks). */
    public boolean hasEdit;
    /** The row whose audio plays, -1 for none. */
    public int playPos = -1;

    private final int mLayoutResId;
    private final int mVariableId;

    /** variableId is the layout's data-binding variable for the item, 0 for none. */
    public BaseDBRVAdapter(int layoutResId, int variableId) {
        super(layoutResId);
        mLayoutResId = layoutResId;
        mVariableId = variableId;
    }

    @NonNull
    @Override
    protected BaseDataBindingHolder<DB> onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        DB binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), mLayoutResId, parent, false);
        View root = binding.getRoot();
        // The holder finds the binding by the root's tag, as data binding leaves it.
        if (DataBindingUtil.getBinding(root) != binding) root.setTag(binding);
        return new BaseDataBindingHolder<>(root);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<DB> holder, T item) {
        DB binding = holder.getDataBinding();
        if (binding != null && mVariableId != 0) {
            binding.setVariable(mVariableId, item);
            binding.executePendingBindings();
        }
    }
}

package adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.TransferFileItemBinding;
import flc.ast.R;
import flc.ast.bean.TransferBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * The kinds being sent or received, one row each with count and size. Rows up to stage are marked
 * as reached; selectedPosition -1 shows a finished summary with every row marked.
 */
public class TransferFileAdapter extends BaseDBRVAdapter<TransferBean, TransferFileItemBinding> {

    public int stage;
    public int selectedPosition;

    public TransferFileAdapter() {
        super(R.layout.item_transfer_file, 0);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<TransferFileItemBinding> holder, TransferBean item) {
        super.convert(holder, item);
        TransferFileItemBinding binding = holder.getDataBinding();
        boolean reached = selectedPosition == -1 || holder.getLayoutPosition() <= stage;
        binding.nameText.setText(item.getName());
        binding.countText.setText(item.getCount());
        binding.sizeText.setText(item.getSize());
        binding.stateView.setSelected(reached);
        binding.getRoot().setAlpha(reached ? 1f : 0.5f);
    }
}

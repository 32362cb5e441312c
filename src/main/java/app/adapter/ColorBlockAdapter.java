/*
 * Binds one storage category row from an InnerBean: a colour block, the name and the size. The
 * block colour is taken from the colors array by data position, cycling when there are more rows
 * than colours. When colors is null or empty, the block colour is left as it was.
 */
package app.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import app.binding.InnerStorageItemBinding;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.InnerBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Rows of the storage categories: a colour block (colors, by position), the name and the size.
 */
public final class ColorBlockAdapter extends BaseDBRVAdapter<InnerBean, InnerStorageItemBinding> {

    /**
     * Each entry goes through Color.parseColor, so it must be a form that accepts, such as
     * "#RRGGBB"; anything else throws IllegalArgumentException during binding.
     */
    public String[] colors;

    public ColorBlockAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<InnerStorageItemBinding> holder, InnerBean item) {
        super.convert(holder, item);
        InnerStorageItemBinding binding = holder.getDataBinding();
        // Subtracting the header count makes the first data row index 0 even when the list has
        // headers.
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        if (colors != null && colors.length > 0) {
            // Cycles through the array: with 3 colours, index 4 gives 4 % 3 = 1, so colors[1].
            // When skipped, a recycled view keeps its old colour.
            binding.colorView.setBackgroundColor(Color.parseColor(colors[position % colors.length]));
        }
        binding.nameText.setText(item.getName());
        // Two decimals in steps of 1024, so 1536 bytes shows as "1.50KB".
        binding.sizeText.setText(ConvertUtils.byte2FitMemorySize(item.getSize(), 2));
    }
}

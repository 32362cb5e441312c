/*
 * Shows tag names as a tab strip. The row at selectedPosition is emphasized with a visible divider
 * and 18sp fully opaque black text, while the other rows use 15sp translucent black text and no
 * divider.
 */
package app.adapter;

import app.binding.TextDividerBinding;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkTagResBean;

public final class TagAdapter
        extends BaseDBRVAdapter<StkTagResBean, TextDividerBinding> {

    /**
     * Starts at 0, so the first tag is highlighted until the caller sets another position and
     * refreshes the rows.
     */
    public int selectedPosition;

    public void bindTag(BaseDataBindingHolder<TextDividerBinding> holder,
            final StkTagResBean item) {
        super.convert(holder, item);
        TextDividerBinding binding = holder.getDataBinding();
        binding.titleText.setText(item.getName());
        if (selectedPosition == holder.getAdapterPosition()) {
            binding.divider.setVisibility(View.VISIBLE);
            binding.titleText.setTextSize(18);
            binding.titleText.setTextColor(Color.parseColor("#FF000000"));
        } else {
            binding.titleText.setTextSize(15);
            binding.divider.setVisibility(View.GONE);
            // Alpha 0x88 is 136 of 255, about 53 percent opacity.
            binding.titleText.setTextColor(Color.parseColor("#88000000"));
        }
    }

    @Override
    public void convert(BaseDataBindingHolder<TextDividerBinding> holder, StkTagResBean item) {
        bindTag(holder, item);
    }

    public TagAdapter(int layoutResId, int viewType) {
        super(layoutResId, viewType);
    }
}

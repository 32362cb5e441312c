/*
 * Shows picked media as rows with a rounded Glide preview, the media name, its path and a readable
 * size; the preview is decoded from the local path on each bind.
 */
package app.adapter;

import app.binding.RoundImageBinding;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import stark.common.basic.adapter.BaseDBRVAdapter;

public final class SelectMediaAdapter
        extends BaseDBRVAdapter<SelectMediaEntity, RoundImageBinding> {
    public void bindSelectMedia(BaseDataBindingHolder<RoundImageBinding> holder,
            final SelectMediaEntity item) {
        super.convert(holder, item);
        RoundImageBinding binding = holder.getDataBinding();
        Glide.with(getContext()).load(item.getPath()).into(binding.ivRound);
        binding.tvName.setText(item.getMediaName());
        binding.tvDesc.setText(item.getPath());
        // Size is formatted with three decimals; for example, 1536 bytes shows as 1.500KB.
        binding.countText.setText(ConvertUtils.byte2FitMemorySize(item.getSize(), 3));
    }

    @Override
    public void convert(BaseDataBindingHolder<RoundImageBinding> holder,
            SelectMediaEntity item) {
        // convert only forwards to bindSelectMedia, where all row logic lives.
        bindSelectMedia(holder, item);
    }

    public SelectMediaAdapter(int layoutResId, int viewType) {
        super(layoutResId, viewType);
    }
}

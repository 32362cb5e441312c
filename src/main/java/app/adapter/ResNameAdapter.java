/*
 * Shows resource entries as a thumbnail and a name: Glide loads the thumbnail URL into the icon
 * after the base adapter binds the item, and convert simply forwards to bindResName.
 */
package app.adapter;

import app.binding.ImageTextBinding2;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public final class ResNameAdapter
        extends BaseDBRVAdapter<StkResBean, ImageTextBinding2> {

    public void bindResName(BaseDataBindingHolder<ImageTextBinding2> holder, final StkResBean item) {
        super.convert(holder, item);
        ImageTextBinding2 binding = holder.getDataBinding();
        // Glide fetches the thumbnail asynchronously and replaces whatever image a recycled row
        // held once the load completes.
        Glide.with(getContext()).load(item.getThumbUrl()).into(binding.icon);
        binding.titleText.setText(item.getName());
    }

    @Override
    public void convert(BaseDataBindingHolder<ImageTextBinding2> holder, StkResBean item) {
        bindResName(holder, item);
    }

    public ResNameAdapter(int layoutResId, int viewType) {
        super(layoutResId, viewType);
    }
}

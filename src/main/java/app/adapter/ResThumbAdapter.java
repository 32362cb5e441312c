/*
 * Shows resource entries in a fixed row layout with a Glide-loaded thumbnail; the constructor
 * supplies the layout and 0 as the binding variable, so callers pass nothing.
 */
package app.adapter;

import app.binding.ImageTextRowBaseBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public final class ResThumbAdapter
        extends BaseDBRVAdapter<StkResBean, ImageTextRowBaseBinding> {

    public void bindResThumb(BaseDataBindingHolder<ImageTextRowBaseBinding> holder,
            final StkResBean item) {
        super.convert(holder, item);
        ImageTextRowBaseBinding binding = holder.getDataBinding();
        Glide.with(getContext()).load(item.getThumbUrl()).into(binding.iconView);
        // Subtitle and title both show the resource name, so the two lines read the same.
        binding.subtitleView.setText(item.getName());
        binding.titleView.setText(item.getName());
    }

    @Override
    public void convert(BaseDataBindingHolder<ImageTextRowBaseBinding> holder, StkResBean item) {
        bindResThumb(holder, item);
    }

    public ResThumbAdapter() {
        super(R.layout.image_text_row_base, 0);
    }
}

/*
 * Binds one picture cell of a send or receive record from a ChildBean. convert always hides the
 * time text and loads the path into the image with Glide. The editable flag decides whether
 * ivArrow appears as the check mark; while it shows, the mark mirrors the bean's selected state.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.RoundImageTextBinding;
import flc.ast.bean.ChildBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Grid cell for one picture of a send or receive record. The editable flag shows the check mark.
 */
public final class DocRecordAdapter extends BaseDBRVAdapter<ChildBean, RoundImageTextBinding> {

    /**
     * Read on each bind, so cells change only once they are rebound.
     */
    public boolean editable;

    public DocRecordAdapter(int layoutResId, int dataBindingId) {
        super(layoutResId, dataBindingId);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<RoundImageTextBinding> holder, @NonNull ChildBean childBean) {
        super.convert(holder, childBean);
        RoundImageTextBinding dataBinding = holder.getDataBinding();
        // Always hidden in these grid cells, whatever the layout sets.
        dataBinding.tvTime.setVisibility(View.GONE);
        if (editable) {
            dataBinding.ivArrow.setVisibility(View.VISIBLE);
            dataBinding.ivArrow.setSelected(childBean.isSelected());
        } else {
            // The selected state is not touched while hidden; it is set again from the bean when
            // editable turns back on.
            dataBinding.ivArrow.setVisibility(View.GONE);
        }
        Glide.with(getContext()).load(childBean.getPath()).into(dataBinding.ivImage);
    }
}

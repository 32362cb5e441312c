/*
 * Binds a media thumbnail cell for a ChildBean. Image files hide the time label. Any other file
 * gets a duration read through MediaUtil, shown as minutes and seconds. The editable flag shows or
 * hides the selection arrow, and Glide loads the file itself into the image view.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import app.binding.RoundImageTextBinding;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.ChildBean;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.MimeUtils;

public final class ChildMediaAdapter extends BaseDBRVAdapter<ChildBean, RoundImageTextBinding> {
    /**
     * Read at bind time; SendAdapter copies its own editable value in before setting the list.
     */
    public boolean editable;

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<RoundImageTextBinding> baseViewHolder,
                           @NonNull ChildBean childBean) {
        super.convert(baseViewHolder, childBean);
        RoundImageTextBinding dataBinding = baseViewHolder.getDataBinding();
        // Decided by the MIME type derived from the path, so anything not recognised as an image
        // is treated as timed media.
        if (MimeUtils.isImgMimeType(childBean.getPath())) {
            dataBinding.tvTime.setVisibility(View.GONE);
        } else {
            dataBinding.tvTime.setVisibility(View.VISIBLE);
            long duration = MediaUtil.getDuration(childBean.getPath());
            // Formats milliseconds as a two-digit minute and second pair, for example 125000 ms
            // gives "02:05".
            String time = TimeUtils.millis2String(duration, "mm:ss");
            dataBinding.tvTime.setText(time);
        }
        if (editable) {
            dataBinding.ivArrow.setVisibility(View.VISIBLE);
            dataBinding.ivArrow.setSelected(childBean.isSelected());
        } else {
            // Hidden rather than left alone, so a recycled cell does not keep an arrow from edit
            // mode.
            dataBinding.ivArrow.setVisibility(View.GONE);
        }
        // Glide is tied to the adapter's context, so the load follows that context's lifecycle.
        Glide.with(getContext()).load(childBean.getPath()).into(dataBinding.ivImage);
    }

    public ChildMediaAdapter(int layoutResId, int dataBindingId) {
        super(layoutResId, dataBindingId);
    }
}

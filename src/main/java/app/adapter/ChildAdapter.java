/*
 * Lists child items by file path, deriving name, duration and size from the file itself at bind
 * time. The duration comes from MediaUtil reading the media at the path on every bind. The
 * editMode flag decides whether each row shows a checkbox that follows the item's selected flag.
 */
package app.adapter;

import app.binding.IconLinearBaseBinding;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.ChildBean;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MediaUtil;

public final class ChildAdapter
        extends BaseDBRVAdapter<ChildBean, IconLinearBaseBinding> {

    /**
     * Read only during binding; toggling it takes effect as rows are rebound, so the caller must
     * refresh the list.
     */
    public boolean editMode;

    public void bindChild(BaseDataBindingHolder<IconLinearBaseBinding> holder,
            final ChildBean item) {
        super.convert(holder, item);
        IconLinearBaseBinding mDb = holder.getDataBinding();
        // Name。
        holder.setText(R.id.tv_name, FileUtils.getFileName(item.getPath()));
        holder.getView(R.id.tv_name).setSelected(true);
        holder.getView(R.id.ivArrow).setSelected(item.isSelected());
        // Subtitle。
        holder.setText(R.id.tv_time, TimeUtils.millis2String(MediaUtil.getDuration(item.getPath()), "mm:ss"));
        // Description。
        holder.setText(R.id.tv_desc, FileUtils.getSize(item.getPath()));
        // Checkbox。
        if (editMode) {
            mDb.ivArrow.setVisibility(View.VISIBLE);
            mDb.ivArrow.setSelected(item.isSelected());
        } else {
            // Leaving edit mode hides the checkbox with GONE, so its space is freed.
            mDb.ivArrow.setVisibility(View.GONE);
        }
    }

    @Override
    public void convert(BaseDataBindingHolder<IconLinearBaseBinding> holder,
            ChildBean item) {
        bindChild(holder, item);
    }

    public ChildAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }
}

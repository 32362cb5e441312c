/*
 * Lists audio items with name, duration, size, an edit-mode checkbox and one highlighted row.
 * Binding reads the adapter's editMode and selectedPosition fields, so after changing either one
 * the caller has to refresh the rows for the change to show.
 */
package app.adapter;

import app.binding.ImagePairBinding;

import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.bean.AudioBean;

public final class AudioAdapter
        extends BaseDBRVAdapter<AudioBean, ImagePairBinding> {

    public boolean editMode;

    /**
     * Compared with each holder's adapter position; its default of 0 highlights the first row.
     */
    public int selectedPosition;

    public boolean autoSelect;

    public void bindAudio(BaseDataBindingHolder<ImagePairBinding> holder,
            final AudioBean item) {
        super.convert(holder, item);
        ImagePairBinding mDb = holder.getDataBinding();
        // Name。
        holder.setText(R.id.tv_name, item.getName());
        holder.getView(R.id.tv_name).setSelected(true);
        holder.getView(R.id.ivArrow).setSelected(item.isSelected());
        // Subtitle。
        holder.setText(R.id.tv_time, TimeUtils.millis2String(item.getDuration(), "mm:ss"));
        // Description。
        holder.setText(R.id.tv_desc, ConvertUtils.byte2FitMemorySize(item.getSize(), 3));
        // Checkbox。
        if (editMode) {
            // The checkbox takes the item's own selected flag only in edit mode; otherwise it is
            // removed from the layout.
            mDb.ivArrow.setVisibility(View.VISIBLE);
            mDb.ivArrow.setSelected(item.isSelected());
        } else {
            // GONE rather than INVISIBLE lets the row reclaim the checkbox's space.
            mDb.ivArrow.setVisibility(View.GONE);
        }
        // Selection state。
        mDb.rbChoose.setSelected(selectedPosition == holder.getAdapterPosition());
    }

    @Override
    public void convert(BaseDataBindingHolder<ImagePairBinding> holder, AudioBean item) {
        bindAudio(holder, item);
    }

    public AudioAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }
}

package app.listener;

import android.view.View;

import androidx.annotation.NonNull;

import app.adapter.DateGroupAdapter;
import app.adapter.DayMediaAdapter;
import app.binding.DateHeaderBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.bean.MyImgAndVideoBean;
import flc.ast.bean.MyImgAndVideoItemBean;

/**
 * Tap on a picture or video of one day's grid. In edit mode it toggles the item (and the day's
 * check when all or not all are checked) and hands the path to the list's itemListener to toggle
 * it in the send queue; otherwise the itemListener opens the item.
 */
public final class DateGroupClickListener implements OnItemClickListener {
    private final DateGroupAdapter groupAdapter;
    private final DayMediaAdapter dayAdapter;
    private final MyImgAndVideoBean group;
    private final DateHeaderBinding binding;

    public DateGroupClickListener(DateGroupAdapter groupAdapter, DayMediaAdapter dayAdapter,
                                  MyImgAndVideoBean group, DateHeaderBinding binding) {
        this.groupAdapter = groupAdapter;
        this.dayAdapter = dayAdapter;
        this.group = group;
        this.binding = binding;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MyImgAndVideoItemBean item = dayAdapter.getItem(position);
        if (!groupAdapter.editable) {
            if (groupAdapter.itemListener != null) {
                groupAdapter.itemListener.onPathSelected(item.getPath());
            }
            return;
        }
        item.setSelect(!item.isSelect());
        boolean allSelected = true;
        for (MyImgAndVideoItemBean bean : group.getList()) {
            if (!bean.isSelect()) {
                allSelected = false;
                break;
            }
        }
        group.setSelect(allSelected);
        binding.checkView.setSelected(allSelected);
        dayAdapter.notifyItemChanged(position);
        if (groupAdapter.itemListener != null) {
            groupAdapter.itemListener.onPathRemoved(item.getPath());
        }
    }
}
